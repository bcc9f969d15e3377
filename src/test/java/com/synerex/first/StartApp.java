package com.synerex.first;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.synerex.first.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the stub servers, then the app from its launcher; prints the screen it
 * lands on and saves it as target/screen.png. -Dstart.phone=13800138000 signs that merchant in first.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone");
        if (phone != null) signIn(phone);
        Activity screen = launch();
        idle(3000);
        // the main screen is drawn once its home has loaded: the store name is filled and no longer under the loading view
        if (screen instanceof MainActivity)
            await(() -> !text(screen, R.id.store_name).isEmpty() && screen.findViewById(R.id.store_name).isShown());
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Landed on " + screen.getClass().getSimpleName() + "; screenshot " + png.getAbsolutePath());
    }
}
