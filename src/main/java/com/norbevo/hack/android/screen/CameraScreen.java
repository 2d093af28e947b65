/*
 * Shows one of fifteen background pictures, picked at random on each show, which the user can zoom
 * with a pinch or the mouse wheel, under an unzoomed overlay and a blinking sprite. show builds
 * three stages on one batch: stage uses camera, which follows the shared zoom field, while stage2
 * and stage3 use camera2, which never zooms. The input handlers only change zoom or move camera,
 * and render copies zoom into camera each frame. Once exit is set by the button or the back key,
 * render switches to the game menu 0.2 s later, and hide disposes everything so show must rebuild
 * it.
 */
package com.norbevo.hack.android.screen;

import com.norbevo.hack.android.GameHack;
import com.norbevo.hack.android.actor.CamButtonExit;
import com.norbevo.hack.android.asset.AssetCamera;
import com.norbevo.hack.android.asset.AssetGameMenu;
import com.norbevo.hack.android.asset.AssetLoading;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FillViewport;

import java.util.Random;

public class CameraScreen implements Screen {

	protected GameHack game;

	private OrthographicCamera camera, camera2;
	private SpriteBatch batch;
	Image	bg_img;
	private boolean stoprandom = false;

	private Stage stage, stage2, stage3;


	private Sprite s_bg;
	private Sprite s_b;
	private Sprite s_lin;

	private Texture bg;

	private CamButtonExit Ebutton;

	private Skin skin;
	Table t;

	/**
	 * Size of the world both cameras show; the background, the table and the overlay positions are
	 * all laid out in these units.
	 */
	private int w = 720;
	private int h = 1280;

	/**
	 * Seconds spent in the current blink phase of s_b; timealha is that phase, 0 while s_b is
	 * opaque and 1 while it is transparent.
	 */
	private float timeSinceCollision_alpha = 0;
	private int timealha = 0;
	private	int rd;

	/**
	 * Set by the exit button or the back key; render then counts exittime up and leaves once it
	 * passes 0.2 s, so Loading.w can show for a few frames.
	 */
	private boolean exit = false;
	private float exittime = 0;


	private InputMultiplexer inputMultiplexer;
	private MyInputProcessor inputProcessor;
	private MyGestureHandler gestureHandler;
	/**
	 * Zoom factor shared by both input handlers and render, where smaller values zoom in; the
	 * pinch handler clamps it to 0.1..1 and the scroll handler steps it by 0.1.
	 */
	public  float          zoom    = 1f;


	int bgW = 720, bgH = 1280;

	public CameraScreen(GameHack game) {

		this.game = game;
	}

	@Override
	public void show() {
		game.getHandler().showAds(false);
		batch = new SpriteBatch();



		camera = new OrthographicCamera(w, h);
		// Centring the camera on (w/2, h/2) puts world (0,0) at the bottom-left corner, so actors
		// placed at 0,0 with size w by h fill the view.
		camera.translate(w / 2, h / 2);

		camera2 = new OrthographicCamera(w, h);
		camera2.translate(w / 2, h / 2);



		// FillViewport keeps the 720x1280 aspect and crops whichever side overflows the screen
		// instead of adding bars.
		FillViewport gameViewport = new FillViewport(w, h, camera);
		FillViewport viewport2 = new FillViewport(w, h, camera2);

		stage = new Stage(gameViewport, batch);
		stage2 = new Stage(viewport2, batch);
		// stage3 shares viewport2 and camera2 with stage2, so the loading window is laid out and
		// left unzoomed just like the overlay.
		stage3 = new Stage(viewport2, batch);


		System.out.println("Loading..");
		Loading.loading();



		// nextInt(15) yields 0..14, so rd is 1..15 and each value picks exactly one background
		// below; e.g. 0 gives rd 1 and bg1.
		rd = new Random().nextInt(15) + 1;
		System.out.println("Random : "+ rd);
	// image and fonts
		skin = new Skin();
		// AssetManager.get throws if the asset is not loaded, so the camera assets must be loaded
		// before show runs.
		skin.add("lin_img", AssetCamera.manager.get(AssetCamera.live, Texture.class));
		if (rd == 1) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg1, Texture.class));}
		else if (rd == 2) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg2, Texture.class));}
		else if (rd == 3) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg3, Texture.class));}
		else if (rd == 4) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg4, Texture.class));}
		else if (rd == 5) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg5, Texture.class));}
		else if (rd == 6) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg6, Texture.class));}
		else if (rd == 7) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg7, Texture.class));}
		else if (rd == 8) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg8, Texture.class));}
		else if (rd == 9) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg9, Texture.class));}
		else if (rd == 10) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg10, Texture.class));}
		else if (rd == 11) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg11, Texture.class));}
		else if (rd == 12) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg12, Texture.class));}
		else if (rd == 13) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg13, Texture.class));}
		else if (rd == 14) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg14, Texture.class));}
		else if (rd == 15) {skin.add("bg_img", AssetCamera.manager.get(AssetCamera.bg15, Texture.class));}
		bg_img = new Image(skin.getDrawable("bg_img"));
		bg_img.setPosition(0,0);
		bg_img.setSize(w,h);


		Image lin_img = new Image(skin.getDrawable("lin_img"));
		lin_img.setPosition(0,0);

	// image and fonts end
	// table watch
		t = new Table();
		// The cell is sized w by h, so the background fills the world whatever its texture size.
		t.add(bg_img).width(w).height(h);

		ScrollPane scroller = new ScrollPane(t);
		scroller.setOverscroll(false, false);

		Table table = new Table();
		table.add(t);

		table.setBounds(0, 0, w, h);

	// table watch end

		s_lin = new Sprite(AssetCamera.manager.get(AssetCamera.live, Texture.class));
		s_lin.setOrigin(0, 0);
		s_lin.setPosition(0, 0);

		s_b = new Sprite(AssetCamera.manager.get(AssetCamera.o, Texture.class));
		s_b.setOrigin(0, 0);
		// Anchored 114 by 106 units in from the top-right corner; it is drawn after stage3, whose
		// draw leaves camera2's projection on the shared batch, so it does not follow the zoom.
		s_b.setPosition(w-114, h-106);

		Ebutton = new CamButtonExit();
		Ebutton.setSize(31, 92);
		// Placed in camera2's unzoomed world, so it stays fixed while the background zooms.
		Ebutton.setPosition(79, 68);

		stage2.addActor(lin_img);
		stage2.addActor(Ebutton); // exit button
		Ebutton.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				Gdx.input.vibrate(20);
				// Shows the loading window at once and leaves the screen switch to render, which
				// waits 0.2 s.
				Loading.w.setVisible(true);
				exit=true;
			}
		});

		stage.addActor(table);

	// loading window
		stage3.addActor(Loading.w);
	// loading window end



		initaliseInputProcessors();

	}


	public void initaliseInputProcessors () {

		inputMultiplexer = new InputMultiplexer();

		inputProcessor = new MyInputProcessor();
		gestureHandler = new MyGestureHandler();

		// Processors are asked in this order and the first to handle an event stops it; what the
		// stages leave goes on to the scroll and gesture handlers, which zoom and pan the camera.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(stage2);
		inputMultiplexer.addProcessor(stage3);
		inputMultiplexer.addProcessor(inputProcessor);
		inputMultiplexer.addProcessor(new GestureDetector(gestureHandler));
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	@Override
	public void render(float delta) {
		// Set every frame so the Android back key reaches this screen instead of closing the app;
		// isKeyPressed is polled, so holding the key only sets exit again.
		Gdx.input.setCatchBackKey(true);
		if(Gdx.input.isKeyPressed(Input.Keys.BACK )) { //gameMenu
			Gdx.input.vibrate(20);
			Loading.w.setVisible(true);
			exit=true;
		}


		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);



		// Only camera takes zoom; camera2 keeps its 1:1 view, so the overlay stages stay fixed.
		camera.zoom = zoom;
		camera.update();


		batch.setProjectionMatrix(camera.combined);

		if (timealha == 0){
			timeSinceCollision_alpha += delta;
			// Each phase lasts just over one second, so s_b blinks with a period of about two
			// seconds; the counter restarts at 0, dropping any overshoot.
			if (timeSinceCollision_alpha > 1){
				s_b.setAlpha(0f);
					timealha = 1;
				timeSinceCollision_alpha = 0;
				}
		}else if (timealha == 1){
			timeSinceCollision_alpha += delta;
			if (timeSinceCollision_alpha > 1){
				s_b.setAlpha(1f);
				timealha = 0;
				timeSinceCollision_alpha = 0;
			}
		}

		batch.begin();
		batch.end();
		// Draw order sets the layering: the zoomed background first, then the overlay, then the
		// loading window, and s_b last on top.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		stage2.draw();
		stage2.act(Gdx.graphics.getDeltaTime());

		stage3.draw();
		stage3.act(Gdx.graphics.getDeltaTime());

		batch.begin();
		s_b.draw(batch); // sprite
		batch.end();


		if (exit == true) {
			exittime += delta;
			if(exittime > 0.2f ){
				AssetGameMenu.load();
				// setScreen calls hide, which disposes this screen's stages and batch; nothing
				// more is drawn after it in this frame.
				game.setScreen(game.gameMenu);
				exit = false;
				exittime = 0;
			}
		}
	}

	@Override
	public void hide() {
		// Disposing on hide keeps no resources between visits, so show rebuilds them; it also
		// clears the AssetCamera and AssetLoading managers, unloading their assets.
		dispose();

	}
	@Override
	public void dispose() {
		AssetCamera.manager.clear();
		AssetLoading.m.clear();
		stage.dispose();
		stage2.dispose();
		stage3.dispose();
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


	class MyGestureHandler implements GestureDetector.GestureListener {

		public float initialScale = 1f;

		@Override
		public boolean touchDown (float x, float y, int pointer, int button) {

			// Records the zoom at the start of a gesture so zoom() scales relative to it rather
			// than compounding on every event.
			initialScale = zoom;

			return false;
		}

		@Override
		public boolean tap (float x, float y, int count, int button) {


			return false;
		}

		@Override
		public boolean longPress (float x, float y) {

			return false;
		}

		@Override
		public boolean fling (float velocityX, float velocityY, int button) {

			return false;
		}

		@Override
		public boolean pan (float x, float y, float deltaX, float deltaY) {

			float touchX = camera.position.x;
			// Both offsets measure how far the camera has moved from its starting centre (w/2,
			// h/2).
			float touchOffsetX = touchX - (w / 2);

			float touchY = camera.position.y;
			float touchOffsetY = touchY - (h / 2);

			float viewportWidth = camera.viewportWidth * camera.zoom;
			float viewportHeight = camera.viewportHeight * camera.zoom;

			System.out.println("ViewportWidth : "+viewportWidth + "ViewportHeight : "+viewportHeight);

			// The camera moves only while zoom equals 0.9 and the vertical offset lies between
			// -0.9 and 60.8; otherwise the drag is consumed without effect.
			if (zoom==0.9f) {
				if (touchOffsetY > -0.9f){
					if (touchOffsetY < 60.8f) {

						// Screen deltas are scaled by zoom into world units; x is negated so the
						// picture follows the finger, and y keeps its sign because screen y grows
						// downward while world y grows upward.
						camera.translate(-deltaX * camera.zoom, deltaY * camera.zoom ,0);
					}
				}
			}

			camera.update();

			return true;
		}

		@Override
		public boolean panStop (float x, float y, int pointer, int button) {

			return false;
		}

		@Override
		public boolean zoom (float initialDistance, float distance) {
			// The ratio is below 1 when the fingers spread: from scale 1, going from 200 to 400 px
			// gives 0.5, a twofold zoom in; pinching from 400 to 200 gives 2, which is clamped to
			// 1.
			zoom = MathUtils.clamp(initialScale * (initialDistance / distance), .1f, 1);

			return true;
		}

		@Override
		public boolean pinch (Vector2 initial1, Vector2 initial2, Vector2 distance1, Vector2 distance2) {

			return false;
		}

		@Override
		public void pinchStop () {
		}
	}

	class MyInputProcessor implements InputProcessor {

		@Override
		public boolean scrolled (float amountX, float amountY) {

			// A positive amountY steps out by 0.1 while zoom is below 1, and a negative one steps
			// in while zoom is above 0.1; e.g. from 1, one step in gives 0.9. The event is always
			// consumed.
			if (amountY > 0 && zoom < 1f) {
				zoom += 0.1f;

			}
			if (amountY < 0 && zoom > 0.1) {
				zoom -= 0.1f;

			}

			System.out.println("Zoom : "+zoom);
			return true;
		}

		@Override
		public boolean keyDown (int keycode) {

			return false;
		}

		@Override
		public boolean keyUp (int keycode) {

			return false;
		}

		@Override
		public boolean mouseMoved (int screenX, int screenY) {

			return false;
		}

		@Override
		public boolean keyTyped (char character) {

			return false;
		}

		@Override
		public boolean touchDown (int screenX, int screenY, int pointer, int button) {

			return false;
		}

		@Override
		public boolean touchDragged (int screenX, int screenY, int pointer) {

			return false;
		}

		@Override
		public boolean touchUp (int screenX, int screenY, int pointer, int button) {

			return false;
		}
	}
}
