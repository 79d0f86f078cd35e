// Stand-in for the Radaee PDF reader activity, written for this project: a PDF renderer is not
// rebuilt here, so it only shows which manual and which downloaded file it was given.
package com.radaee.reader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.siemens.simensinfo.constant.Siemens;
import com.siemens.simensinfo.pojos.ManualSetter;

import java.io.File;

public class PDFReaderAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManualSetter setter = getIntent().getParcelableExtra(Siemens.EXTRA_PDF_URI);
        File file = Siemens.getFile(this, setter.getFilename());
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(setter.getTitle() + "\n" + file.getName() + "\n" + file.length() + " bytes");
        setContentView(text);
    }
}
