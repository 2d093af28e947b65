/*
 * Shows a black background with a large button; a tap plays a sound at low volume and flashes the
 * background between black and white frames for five seconds, after which another tap can start it
 * again. One stage holds the button and the loading window, over a SpriteBatch that also draws the
 * background and the animation. The back key shows the loading window and, 0.2 s later, loads the
 * game menu assets and switches to it. hide then disposes the stage and batch and clears the
 * energy and loading asset managers.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.asset.AssetEnerg;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.asset.AssetLoading;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class EnergScreen implements Screen {

	protected GameHack game;

	private OrthographicCamera camera;
	private SpriteBatch batch;

	private Stage stage;

	private Sprite s_bg;

	private Sound bsound;

	private Skin skin;

	/**
	 * startanim runs the flash in render, and oneclick ignores further taps until render clears
	 * both after 5 s.
	 */
	private boolean startanim = false;
	private float time;
	private Animation anim;
	private boolean oneclick = false;
	private float timeSinceCollision = 0;

	private BitmapFont font;

	private int w = 720;
	private int h = 1280;

	private boolean exit = false;
	private float timeexit = 0;

	public EnergScreen(GameHack game) {

		this.game = game;
	}

	@Override
	public void show() {
		game.getHandler().showAds(false);

		batch = new SpriteBatch();

		camera = new OrthographicCamera(w, h);
		camera.translate(w / 2, h / 2);

		// FitViewport keeps the whole 720x1280 world visible and letterboxes the rest of the
		// screen.
		FitViewport viewport = new FitViewport(w, h, camera);
		stage = new Stage(viewport, batch);

		bsound = AssetEnerg.manager.get(AssetEnerg.bsound, Sound.class);

		font = AssetEnerg.manager.get(AssetEnerg.font, BitmapFont.class);

		// image and fonts
		skin = new Skin();
		skin.add("bhack", AssetEnerg.manager.get(AssetEnerg.bhack, Texture.class));
		skin.add("bhack_p", AssetEnerg.manager.get(AssetEnerg.bhack_p, Texture.class));



		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.font = font;
		textButtonStyle.up = skin.getDrawable("bhack");
		textButtonStyle.down = skin.getDrawable("bhack_p");

		Loading.loading();

		s_bg = new Sprite(AssetEnerg.manager.get(AssetEnerg.bg_energ_black, Texture.class));
		s_bg.setOrigin(0, 0);
		s_bg.setPosition(0, 0);

		TextButton button = new TextButton("",textButtonStyle);
		button.setSize(430,430);
		// Centred horizontally: 720/2 - 215 = 145, so the 430-wide button spans 145 to 575.
		button.setPosition(w / 2 - 215, 200);
		stage.addActor(button);

		button.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				if (oneclick == false) {
					Gdx.input.vibrate(20);
					long soundId = bsound.play();
					// The volume is set on the instance that play returned, lowering only this
					// playback to 0.02.
					bsound.setVolume(soundId, 0.02f);
					startanim = true;
					oneclick = true;
				}
			}
		});

		// Thirteen frames alternate black and white, starting and ending black; 13 x 0.3846154 is
		// about 5.0 s, matching the 5 s stop in render. Past the end, an Animation in its default
		// mode holds the last, black frame.
		anim = new Animation(0.3846154f, new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_black, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_wite, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_black, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_wite, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_black, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_wite, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_black, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_wite, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_black, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_wite, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_black, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_wite, Texture.class)),
				new TextureRegion(AssetEnerg.manager.get(AssetEnerg.bg_energ_black, Texture.class)));


		// loading window
		stage.addActor(Loading.w);
		// loading window end


		Gdx.input.setInputProcessor(stage);

	}

	@Override
	public void render(float delta) {

		// Polled each frame, so holding the key only sets exit again.
		if(Gdx.input.isKeyPressed(Input.Keys.BACK )) { //gameMenu
			Gdx.input.vibrate(20);
			Loading.w.setVisible(true);
			exit=true;
		}
		if (exit == true) {
			timeexit += delta;
			// timeexit is reset with the switch, so a later show waits the full 0.2 s again.
			if(timeexit > 0.2f ){
				AssetGameMenu.load();
				game.setScreen(game.gameMenu);
				exit = false;
				timeexit = 0;
				// hide has disposed the batch and the stage, so nothing more is drawn here.
				return;
			}
		}


		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The black sprite is drawn first; while the flash runs, the current frame is drawn over
		// it at world 0,0 at its texture size.
		s_bg.draw(batch); // sprite


		if (startanim) {
			time += delta;
			// E.g. at time 0.5 s the frame index is 1, the white frame; at 4.9 s it is 12, which
			// is black.
			batch.draw((TextureRegion) anim.getKeyFrame(time), 0, 0);
			timeSinceCollision += delta;
			// After 5 s both flags and both timers reset, so the next tap restarts from the first
			// frame.
			if (timeSinceCollision > 5.0f ){
				time = 0;
				startanim = false;
				oneclick = false;
				timeSinceCollision = 0;
			}
		}

		batch.end();

		// The stage is drawn after batch.end, so the button and the loading window lie above the
		// background.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());


	}

	@Override
	public void hide() {
		// Because hide disposes, show rebuilds the stage and batch and needs AssetEnerg's assets
		// loaded again, since dispose clears that manager.
		dispose();

	}


	@Override
	public void dispose() {
		AssetEnerg.manager.clear();
		AssetLoading.m.clear();
		stage.dispose();
		batch.dispose();
	}


	@Override
	public void pause() {
	}
	@Override
	public void resize(int width, int height) {
	}
	@Override
	public void resume() {
	}


}
