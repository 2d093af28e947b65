package com.norbevo.hack.android;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

/**
 * Starts the game in a portrait desktop window, with the ads stand-in as its handler.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Hack");
        // 450x800 keeps the 9:16 shape of the 720x1280 screen the tests lay out on.
        config.setWindowedMode(450, 800);
        new Lwjgl3Application(new GameHack(new StubAdsHandler()), config) {
            // The screens poll the phone's Back key, which no desktop key gives: Escape plays it.
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DefaultLwjgl3Input(window) {
                    @Override
                    public boolean isKeyPressed(int key) {
                        // Only Back is remapped; every other key is asked for as it is, so Escape
                        // still reads as Escape too.
                        return super.isKeyPressed(key == Input.Keys.BACK ? Input.Keys.ESCAPE : key);
                    }
                };
            }
        };
    }
}
