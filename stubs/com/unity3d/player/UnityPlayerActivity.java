// Stand-in for the Unity player: a solid view stands for the game, which shows the banner.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View surface = new View(this);
        surface.setBackgroundColor(Color.BLUE);
        setContentView(surface);
        IronSourceHelper.showBanner(this, surface);
    }
}
