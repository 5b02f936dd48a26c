/*
 * Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing), written for this app: the camera
 * scan screen is a device, so this plain stand-in shows the layout it was given (CodeUtils.
 * setFragmentArgs) with no camera behind it, keeps its AnalyzeCallback, and has no beeper.
 */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? -1 : args.getInt(CodeUtils.LAYOUT_ID, -1);
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Beep and vibration after a read: no such device here. */
    public void playBeepSoundAndVibrate() {
    }
}
