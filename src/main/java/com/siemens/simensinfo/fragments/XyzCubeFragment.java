/*
 * Displays a 3D model loaded from an OBJ raw resource and turns it to three angles typed into text
 * fields. The fields are filtered as they change, reformatted to one decimal with a degree sign
 * when they lose focus, and read by getRotation. createRotationList turns the current and typed
 * angles into targets that ModelRotationController animates, while updateScene requests frames.
 * The instance is retained, so the loaded model and its controller outlive view recreation. A
 * progress dialog is shown only when initScene must load the model, and stays until onInitScene
 * hides it.
 */
package com.siemens.simensinfo.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.controllers.ModelRotationController;
import com.siemens.simensinfo.surfaceview.MultisampleConfigChooser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import min3d.core.Object3dContainer;
import min3d.parser.IParser;
import min3d.parser.Parser;
import min3d.vos.Color4Managed;
import min3d.vos.Light;
import min3d.vos.Number3d;
import min3d.vos.Number3dManaged;

/**
 * XyzCube example routine.
 *
 * Demonstrates:
 *    - Basic scene initialization
 *    - Rotation
 *    - Colors and materials
 *    - Loading an OBJ model from a raw resource
 *
 */
public class XyzCubeFragment  extends RendererFragment
{
    /**
     * Passed together with the app's Resources to the OBJ parser in loadModel.
     */
    protected final String MODEL_RESOURCE_ID = "com.siemens.easycnc:raw/siemens_3dmodel_edit3_obj";
    protected final String DEGREES_SYMBOL = "°";
    /**
     * DecimalFormat pattern; with DEGREES_SYMBOL appended, it gives exactly one fractional digit
     * and a trailing degree sign.
     */
    protected final String FLOAT_FORMAT = "0.0";
    /* VARIABLE DEFINITIONS */
    protected final float CAMERA_START_POS_X = 4.5f;
    protected final float CAMERA_START_POS_Y = -4.5f;
    protected final float CAMERA_START_POS_Z = 2.3f;
    protected final float LIGHT_START_POS_X = 10f;
    protected final float LIGHT_START_POS_Y = 0f;
    protected final float LIGHT_START_POS_Z = 10f;
    protected final float OBJECT_START_POS_X = 0f;
    protected final float OBJECT_START_POS_Y = 0f;
    protected final float OBJECT_START_POS_Z = 0f;
    protected final float CAMERA_TARGET_POS_X = 0f;
    protected final float CAMERA_TARGET_POS_Y = 0f;
    protected final float CAMERA_TARGET_POS_Z = 0f;
    protected final float ROTATION_SPEED = 1.5f;

    /**
     * Kept across view recreation by the retained instance; initScene loads a model only while
     * this is null or has no children.
     */
    protected Object3dContainer mObjModelContainer = null;
    protected ModelRotationController mObjModelController = null;
    protected Button infoButton;
    protected TextView infoTextView;
    protected EditText mEdit_A, mEdit_B, mEdit_C;
    protected View mBottomToolbar;
    private ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();

        // Only show ProgressDialog if a new 3D model will be loaded
        if (mObjModelContainer == null || mObjModelContainer.numChildren() == 0){
            showProgressDialog();
        }
    }

    private void findViews(){
        mBottomToolbar = getView().findViewById(R.id.bottom_toolbar);
        mEdit_A = getView().findViewById(R.id.editTextA);
        mEdit_B = getView().findViewById(R.id.editTextB);
        mEdit_C = getView().findViewById(R.id.editTextC);
        infoButton = getView().findViewById(R.id.info_button);
        infoTextView = getView().findViewById(R.id.infotextview);

        View btnMove = getView().findViewById(R.id.button_move);
        btnMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting all three fields to 0.0° makes getRotation return zero. The list then
                // holds only the zero target, and only when the model is currently turned, so this
                // button rotates the model back to its start.
                setValuesToDefault();
                createRotationList();
                startRotation();
            }
        });

        infoTextView.setVisibility(View.INVISIBLE);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(infoTextView.getVisibility() == View.INVISIBLE){
                    infoTextView.setVisibility(View.VISIBLE);
                } else {
                    infoTextView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The surface view stays white until onInitScene makes it transparent once the scene is
        // set up.
        View gllayout = getView().findViewById(R.id.glSurfaceViewID);//The GL surface view of the renderer

        gllayout.setBackgroundColor(Color.WHITE);

        TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done, Search or an Enter key-down all count as submitting, unless Shift is held.
            if ((actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                && (event == null || !event.isShiftPressed())) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Moving focus away first makes the focus listener format the edited
                            // field before the angles are read.
                            mBottomToolbar.requestFocus();
                            createRotationList();
                            startRotation();
                        }
                    }, 800);

                    return true;
            }
            return false;
            }
        };
        mEdit_A.setOnEditorActionListener(onEditorActionListener);
        mEdit_B.setOnEditorActionListener(onEditorActionListener);
        mEdit_C.setOnEditorActionListener(onEditorActionListener);


        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On leaving a field its text is normalized: 12 becomes 12.0°, while empty text, a
                // lone minus sign or unparsable text becomes 0.0°.
                if (!hasFocus)
                {
                    EditText value = (EditText) v;
                    CharSequence newVal = formatRotationValue(value.getText().toString());
                    value.setText(newVal);
                }
            }
        };
        mEdit_A.setOnFocusChangeListener(onFocusChangeListener);
        mEdit_B.setOnFocusChangeListener(onFocusChangeListener);
        mEdit_C.setOnFocusChangeListener(onFocusChangeListener);


        TextWatcher inputTextWatcher = new TextWatcher() {
            private boolean mIsEditing;
            private String mOldText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do not update the old text if we are editing it
                if (!mIsEditing)
                {
                    mOldText = s.toString();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newVal = s.toString();
                // Text is rolled back when it is non-empty, not a lone minus sign, and either
                // outside -360 to 360 or unparsable. It is also rolled back when more than three
                // digits follow the point. For example, typing 361 shows a toast and reverts to
                // 36, and 1.2345 reverts to 1.234.
                if ((newVal.length() > 0 && !newVal.equals("-") &&
                     !validateRotationValue(newVal, true)) ||
                    (newVal.contains(".") &&
                     newVal.substring(newVal.indexOf(".")+1).length() > 3))
                {
                    // mIsEditing stays true during clear and append because those edits fire
                    // beforeTextChanged again, which would otherwise overwrite mOldText with empty
                    // or rejected text.
                    mIsEditing = true;
                    s.clear();
                    s.append(mOldText);
                    mIsEditing = false;
                }
            }
        };
        mEdit_A.addTextChangedListener(inputTextWatcher);
        mEdit_B.addTextChangedListener(inputTextWatcher);
        mEdit_C.addTextChangedListener(inputTextWatcher);
    }

    @Override
    protected void glSurfaceViewConfig() {
        super.glSurfaceViewConfig();
        // Multisampling is chosen here, through the base class hook that runs before setRenderer.
        _glSurfaceView.setEGLConfigChooser(new MultisampleConfigChooser());
    }

    @Override
    public void initScene()
    {

        // Create a light
        Light starLight1 = new Light();
        starLight1.position = new Number3dManaged(LIGHT_START_POS_X, LIGHT_START_POS_Y, LIGHT_START_POS_Z, starLight1);
        mScene.lights().add(starLight1);

        mScene.camera().upAxis.setAll(0, 0, 1); // Z axis points up
        mScene.camera().position.setAll(CAMERA_START_POS_X, CAMERA_START_POS_Y, CAMERA_START_POS_Z); // camera position
        mScene.camera().target.setAll(CAMERA_TARGET_POS_X, CAMERA_TARGET_POS_Y, CAMERA_TARGET_POS_Z); // point the camera looks at
        mScene.setBackgroundColor(new Color4Managed(255, 255, 255, 255, mScene));

        // A new view brings a new Scene, but a retained model can be reused, so loading happens
        // only when there is no model with children yet.
        if (mObjModelContainer == null || mObjModelContainer.numChildren() == 0)
        {
            mObjModelContainer = loadModel(); // Load the model
            if (mObjModelController == null)
            {
                // The controller is created once; after that it is only pointed at the newly
                // loaded container, so the same controller object and its speed carry over.
                mObjModelController = new ModelRotationController(mObjModelContainer);
                mObjModelController.setRotationSpeed(ROTATION_SPEED);
            }
            else
            {
                mObjModelController.setObject3dContainer(mObjModelContainer);
            }
            // The new container starts at the controller's current rotation rather than at zero.
            mObjModelContainer.rotation().setAllFrom(mObjModelController.getRotation());
        }

        // Portrait shows the model at full size, and landscape shrinks it to 0.7 of that.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            mObjModelContainer.scale().x = mObjModelContainer.scale().y = mObjModelContainer.scale().z = 1f;
        }else{
            mObjModelContainer.scale().x = mObjModelContainer.scale().y = mObjModelContainer.scale().z = 0.7f;
        }
        this.mScene.addChild(mObjModelContainer);
    }

    private Object3dContainer loadModel()
    {
        IParser parser = Parser.createParser(Parser.Type.OBJ, getResources(), MODEL_RESOURCE_ID, false);
        parser.parse();

        Object3dContainer model = parser.getParsedObject();
        model.position().setAll(OBJECT_START_POS_X, OBJECT_START_POS_Y, OBJECT_START_POS_Z);

        for (int i = 0; i < model.numChildren(); i++)
        {
            model.getChildAt(i).colorMaterialEnabled(true);
        }
        return model;
    }

    @Override
    public void onInitScene()
    {
        super.onInitScene();
        // Once the scene is initialized, the white cover is cleared so the GL drawing shows, and
        // the loading dialog is closed.
        View gllayout = getView().findViewById(R.id.glSurfaceViewID);
        gllayout.setBackgroundColor(Color.TRANSPARENT);

        hideProgressDialog();
    }

    @Override
    public void updateScene()
    {
        // A frame is requested only while the controller reports more rotation; since the surface
        // renders only when dirty, frames stop once the turn is finished.
        if (mObjModelController.continueRotation())
            _glSurfaceView.requestRender();
    }

    public void startRotation()
    {
        List<Number3d> rotations = createRotationList();

        // An empty list, which arises when both the current and typed angles are zero, leaves the
        // model and the surface untouched. Otherwise the first frame is requested here to start
        // the animation.
        if (rotations.size() > 0)
        {
            mObjModelController.startRotation(rotations);
            _glSurfaceView.requestRender();
        }
    }

    public List<Number3d> createRotationList()
    {
        List<Number3d> rotations = new ArrayList<>();
        // Without a model, the current rotation counts as zero.
        Number3d curRot = new Number3d(0, 0, 0);
        if (mObjModelContainer != null)
        {
            curRot = mObjModelContainer.rotation();
        }
        Number3d zeroRotation = new Number3d(0, 0, 0);
        Number3d newRot = getRotation();

        rotations.clear();

        // Example: with the model at (30,0,0) and fields 0.0°, 45.0°, 0.0°, the list is [zero,
        // (0,45,0)], so the model first returns to zero and then turns to the new angles. A model
        // at zero with the same fields gives only [(0,45,0)].
        if (!curRot.compare(zeroRotation))
        {
            rotations.add(zeroRotation);
        }

        if (!zeroRotation.compare(newRot))
        {
            rotations.add(newRot);
        }

        return rotations;
    }

    public void setValuesToDefault(){
        final String val = "0";
        mEdit_A.setText(formatRotationValue(val));
        mEdit_B.setText(formatRotationValue(val));
        mEdit_C.setText(formatRotationValue(val));
    }

    public Number3d getRotation()
    {
        // One try covers all three parses, so the first failure leaves that axis and every axis
        // after it at 0. For example, fields 10.0°, empty and 20.0° give (10,0,0).
        float x = 0, y = 0, z = 0;

        try
        {
        x = Float.parseFloat(mEdit_A.getText().toString().replace(DEGREES_SYMBOL, ""));
        y = Float.parseFloat(mEdit_B.getText().toString().replace(DEGREES_SYMBOL, ""));
        z = Float.parseFloat(mEdit_C.getText().toString().replace(DEGREES_SYMBOL, ""));
        }
        catch (NumberFormatException e)
        {
            // A value is empty or not a number
        }

        return new Number3d(x,y,z);
    }

    private boolean validateRotationValue(String sValue, boolean showErrorMessage)
    {
        sValue = sValue.replace(DEGREES_SYMBOL, "");

        try
        {
            float value = Float.parseFloat(sValue);

            // The accepted range is -360 to 360 inclusive. A toast names the violated bound only
            // when showErrorMessage is true, and unparsable text fails without a message.
            if (value > 360)
            {
                if (showErrorMessage)
                {
                    Toast.makeText(getActivity(), R.string.error_max_rotation_value, Toast.LENGTH_SHORT).show();
                }
                return false;
            }

            if (value < -360)
            {
                if (showErrorMessage)
                {
                    Toast.makeText(getActivity(), R.string.error_min_rotation_value, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
        catch (NumberFormatException e)
        {
            return false;
        }

        return true;
    }


    private String formatRotationValue(String val)
    {
        // Locale.US fixes the decimal separator as a point, matching the point the TextWatcher
        // counts digits after. The pattern rounds to one decimal, so 12.345 becomes 12.3°.
        DecimalFormat formater = (DecimalFormat)DecimalFormat.getNumberInstance(Locale.US);
        formater.applyPattern(FLOAT_FORMAT + DEGREES_SYMBOL);
        String output = "";

        try
        {
            output = formater.format(Float.parseFloat(val.replace(DEGREES_SYMBOL, "")));
        }
        catch (NumberFormatException nfe)
        {
            output = formater.format(0L);
        }

        return output;
    }

    private void showProgressDialog(){
        // Any earlier dialog is dismissed first, so only one is open and referenced.
        hideProgressDialog();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        progressDialog.setMessage("Loading");
        progressDialog.show();
    }

    private void hideProgressDialog(){
        if(progressDialog!=null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Taking focus from the fields makes the focus listener format any value still being
        // edited.
        mBottomToolbar.requestFocus();
    }
}
