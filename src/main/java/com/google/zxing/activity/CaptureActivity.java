/*
 * Drives a QR scan screen by tying the camera to the preview surface's lifecycle: onResume starts
 * the camera directly when the surface already exists, otherwise surfaceCreated does, and onPause
 * releases it. Decoding of preview frames and of picked pictures runs on one HandlerThread created
 * in onCreate, and each outcome is posted back to the main thread. There, handleResult or
 * requestFrame acts on the camera and the activity. The decode thread gets the frame bytes and a
 * copy of the preview size, and reads the hints map, which is filled once in onCreate.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.daldetix.answer.databinding.CaptureBinding;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scans a QR code, either from the back camera's preview or from a picture the user picks. The
 * first code read ends the screen with RESULT_OK and the extras "qrcode_result" (the code's
 * text) and "qrcode_bitmap" (a small picture of what was read). Backing out gives RESULT_CANCELED
 * and no data.
 *
 * Preview frames are requested one at a time: each goes to the decode thread, and only when it
 * held no code is the next one requested. Without a usable camera the screen stays open so a
 * picture can still be picked.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Request code checked in onActivityResult, so results of other requests are ignored.
     */
    private static final int REQUEST_PHOTO = 1;
    /** Pictures are decoded at no more than about this many pixels a side. */
    private static final int MAX_PHOTO_SIDE = 1024;
    /** Longest side of the picture handed back from a picked photo. */
    private static final int THUMBNAIL_SIDE = 240;
    /** Pause between two focus runs on cameras that focus only on request. */
    private static final long FOCUS_INTERVAL = 2000L;

    private CaptureBinding binding;
    /**
     * Decode work posts its outcome here, so the camera, the done flag and the activity result are
     * handled on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One background thread for all decoding; frames and pictures queue on it in the order posted,
     * and it lives from onCreate to onDestroy.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Decoder hints, set in onCreate before any decoding can start and read afterwards by every
     * decode call.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private Camera camera;
    /**
     * Size of the preview frames, read back once preview starts; the bytes of each frame are
     * interpreted with it.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Tells onResume whether to start the camera at once or wait for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Reset together with the flash button's selected state whenever the camera is released.
     */
    private boolean torchOn;
    /**
     * True only when FOCUS_MODE_AUTO was chosen, in which case focus is driven by the
     * autoFocusCallback/focusAgain loop.
     */
    private boolean focusByRequest;
    /** Set once a code was read, so a second one cannot end the screen again. */
    private boolean done;

    /**
     * Each finished focus run, successful or not, schedules the next one after FOCUS_INTERVAL, so
     * focusing repeats for as long as the camera stays open.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera cam) {
            mainHandler.postDelayed(focusAgain, FOCUS_INTERVAL);
        }
    };

    /**
     * The null check covers a post that was already running when the camera was released;
     * stopCamera also removes pending posts.
     */
    private final Runnable focusAgain = new Runnable() {
        @Override
        public void run() {
            if (camera != null) {
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait lock matches the fixed 90-degree display rotation set in startCamera.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = CaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Decoding looks only for QR codes, with extra effort spent on each image.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        // Quit only in onDestroy, so the thread survives pause and resume and can still run a
        // picture decode posted from onActivityResult.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());

        binding.captureFlashlight.setOnClickListener(v -> switchTorch());
        binding.captureScanPhoto.setOnClickListener(v -> pickPhoto());
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = binding.capturePreviewView.getHolder();
        // When coming back from a pause with the surface still alive, no surfaceCreated will
        // follow, so the camera has to be started here.
        if (hasSurface) {
            startCamera(holder);
        } else {
            // The camera starts once the surface exists (surfaceCreated).
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause and reopened on the next resume.
        stopCamera();
        // A callback that was added but never fired is removed, so a surface created while paused
        // cannot open the camera.
        if (!hasSurface) {
            binding.capturePreviewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Quitting the looper drops any decode tasks still queued.
        decodeThread.quit();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated surfaceCreated from starting the camera twice; startCamera
        // also returns early while a camera is held.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes here; the camera itself is released in onPause.
        hasSurface = false;
    }

    /**
     * Opens the default camera, picks a focus mode, starts preview on the holder and asks for the
     * first frame; on any failure camera stays null and a toast is shown, and switchTorch and
     * requestFrame then do nothing.
     */
    private void startCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            // Null when the device has no back camera; throws when the camera is in use or the
            // permission is missing.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机，可从相册选择二维码图片", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Reset on each open so the value matches the parameters of the camera just opened.
            focusByRequest = false;
            // Continuous picture focus needs no further calls, plain auto focus needs the request
            // loop, and with neither mode the camera's default focus is kept.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                focusByRequest = true;
            }
            camera.setParameters(parameters);
            // The screen is held in portrait and back cameras are mounted landscape.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // The preview size is not chosen here, so the camera's current one is read back for
            // onPreviewFrame.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
        } catch (IOException | RuntimeException e) {
            // A camera that opened but could not start its preview is released rather than held.
            camera.release();
            camera = null;
            Toast.makeText(this, "无法打开相机，可从相册选择二维码图片", Toast.LENGTH_LONG).show();
            return;
        }
        // Started only after startPreview, since autoFocus needs a running preview.
        if (focusByRequest) {
            camera.autoFocus(autoFocusCallback);
        }
        requestFrame();
    }

    /**
     * Removes pending focus posts and the frame callback before release, so neither reaches a
     * released camera.
     */
    private void stopCamera() {
        if (camera == null) {
            return;
        }
        mainHandler.removeCallbacks(focusAgain);
        camera.setOneShotPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        // A reopened camera starts with the flash off, so the flag and the button are reset to
        // match.
        torchOn = false;
        binding.captureFlashlight.setSelected(false);
    }

    /**
     * The done check stops the frame loop once a code was read, even if no-code results for
     * earlier frames still arrive.
     */
    private void requestFrame() {
        if (camera != null && !done) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Hands the frame to the decode thread, then on the main thread either ends the screen or asks
     * for the next frame, so a new frame is requested only after the previous one was decoded.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Copied into locals so the task uses the size this frame was taken at, even if the camera
        // is reopened in the meantime.
        final int width = previewWidth;
        final int height = previewHeight;
        decodeHandler.post(() -> {
            // QR codes read in any orientation, so the landscape frame is decoded as it comes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = decode(source);
            Bitmap thumbnail = null;
            if (result != null) {
                // The thumbnail is rendered from the same luminance data, so it is a reduced
                // grayscale picture of the frame.
                int[] pixels = source.renderThumbnail();
                thumbnail = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            }
            Bitmap picture = thumbnail;
            mainHandler.post(() -> {
                if (result != null) {
                    handleResult(result.getText(), picture);
                } else {
                    requestFrame();
                }
            });
        });
    }

    /**
     * Toggles between torch and off only when the camera lists torch mode; the button's selected
     * state follows the flag.
     */
    private void switchTorch() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            Toast.makeText(this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            return;
        }
        torchOn = !torchOn;
        parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        binding.captureFlashlight.setSelected(torchOn);
    }

    /**
     * Lets any app that can return an openable image supply the picture; the answer comes back to
     * onActivityResult under REQUEST_PHOTO.
     */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PHOTO);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可选择图片的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancellation and results that carry no URI.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Loading and decoding run on the decode thread, behind any preview frame already queued
        // there.
        decodeHandler.post(() -> {
            Bitmap bitmap = loadPhoto(uri);
            Result result = null;
            Bitmap thumbnail = null;
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // ARGB pixels for RGBLuminanceSource; thanks to loadPhoto's limit, each side is
                // only about MAX_PHOTO_SIDE pixels at most.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                result = decode(new RGBLuminanceSource(width, height, pixels));
                if (result != null) {
                    // The scale caps the longer side at THUMBNAIL_SIDE and never enlarges: a
                    // 1000×600 picture gives scale 0.24 and a 240×144 thumbnail, while a 200×100
                    // one keeps scale 1.
                    float scale = Math.min(1f, THUMBNAIL_SIDE / (float) Math.max(width, height));
                    // Math.max(1, …) keeps a very thin picture from rounding a side down to 0,
                    // which createScaledBitmap rejects.
                    thumbnail = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                            Math.max(1, Math.round(height * scale)), true);
                }
            }
            Result found = result;
            Bitmap picture = thumbnail;
            mainHandler.post(() -> {
                if (found != null) {
                    handleResult(found.getText(), picture);
                } else {
                    // A picture with no readable code leaves the screen open and only shows a
                    // toast.
                    Toast.makeText(CaptureActivity.this, "未识别到二维码", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /** Reads the picture scaled down by a power of two to about MAX_PHOTO_SIDE, or null. */
    private Bitmap loadPhoto(Uri uri) {
        // The first pass reads only the dimensions; the stream is then reopened because that pass
        // consumed it.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until both sides fit: for a 4000×3000 photo, 4000/2 = 2000 is
        // still over 1024 but 4000/4 = 1000 is not, so it is decoded at 4, about 1000×750.
        while (bounds.outWidth / options.inSampleSize > MAX_PHOTO_SIDE
                || bounds.outHeight / options.inSampleSize > MAX_PHOTO_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Runs on the decode thread. Null when the picture holds no readable QR code. */
    private Result decode(LuminanceSource source) {
        // A new reader is made on each call; every ReaderException, whether no code was found, a
        // checksum failed or the format was bad, comes back as null.
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * Preview and picture results both end here and can both be queued, so the first to arrive
     * sets the result and any later one is dropped.
     */
    private void handleResult(String text, Bitmap picture) {
        if (done) {
            return;
        }
        done = true;
        Intent data = new Intent();
        data.putExtra("qrcode_result", text);
        // The picture travels in the result Intent as a Parcelable extra, which is why only a
        // small thumbnail is passed.
        data.putExtra("qrcode_bitmap", picture);
        setResult(RESULT_OK, data);
        finish();
    }
}
