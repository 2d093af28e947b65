/*
 * Handles Enter in the in-game coding text field by echoing the typed line, checking it against
 * two fixed commands, then against pipe-separated phrase lists from the dictionary, and writing a
 * bot reply through GameMenu. The "Server" and "bactive" settings are reread from preferences on
 * each keystroke, and the second command clears "bactive". A static counter escalates replies to
 * repeated swearing. AllCodingC needs GameMenu.textcoding to exist when it is called.
 */
package com.norbevo.hack.android.skript;

import com.norbevo.hack.android.Dictonary;
import com.norbevo.hack.android.Dictonary.Keys;
import com.norbevo.hack.android.screen.GameMenu;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.util.Arrays;
import java.util.Random;

public class AllCodingCmd {
	private static int rd = 0, server, blok = 0, matblok = 0;
	private static boolean bactive;
	private static Preferences prf;
	private static Random random;
	private static boolean isCommand;
	public static int err;
	public static String chattext = "";
	public static String menssage = "";

	public static void AllCodingC(final Dictonary dict) {
		random = new Random();

		GameMenu.textcoding.setTextFieldListener(new TextField.TextFieldListener() {
			@Override
			public void keyTyped(TextField textField, char key) {
				// Rereading on every key picks up preference changes made elsewhere since the last
				// keystroke.
				prf = Gdx.app.getPreferences("com.norbevo.hack.setting");
				server = prf.getInteger("Server");
				bactive = prf.getBoolean("bactive");

				menssage = GameMenu.textcoding.getText().trim();

				// Submits non-empty text on char 13 or 10, the Enter key on desktop and Android.
				if ((key == 13 || key == 10)
						&& !menssage.isEmpty()) {
					System.out.println(menssage);
					GameMenu.writeText(menssage, true);
					// Lowercasing after the echo keeps the user's casing on screen while making
					// all matching below case-insensitive.
					menssage = menssage.toLowerCase();

					switch (menssage) {
						case "desproxy.bin -s -e":
							isCommand = true;
							if (server != 7)
								GameMenu.writeText(dict.getValue(Keys.KeyBotSayProxyOlradyOn));
							else {
								GameMenu.writeText(dict.getValue(Keys.KeyBotSayProxyOn));
								GameMenu.proxyactive = true;
							}
							break;

						case "apt-get -a -a apps":
							isCommand = true;
							if (bactive) {
								GameMenu.writeText(dict.getValue(Keys.KeyBotSayConnectToProxy));

								if (server != 7) {
									GameMenu.writeText(dict.getValue(Keys.KeyBotSayConnectToProxy2));
								}
								prf.putBoolean("bactive", false);
								prf.flush();
							} else
								GameMenu.writeText(dict.getValue(Keys.KeyBotSayAllCtive));
							break;

						default:
							isCommand = false;
							System.out.println("default");
					}

					String hello = dict.getValue(Keys.KeyUserSayHello);
					String emotion = dict.getValue(Keys.KeyUserSayEmotion);
					String question = dict.getValue(Keys.KeyUserQuestion);
					String swearing = dict.getValue(Keys.KeySwearing);
					// This local shadows the static Random field, which is why the swearing branch
					// qualifies it as AllCodingCmd.random.
					String random = dict.getValue(Keys.KeyBotSayRandom);

					if (isCommand) {
						System.out.println("Выполняется команда");
					} else if (Arrays.asList(hello.split("\\|")).contains(menssage) && bactive && server == 7) {
						GameMenu.writeText(dict.getValue(Keys.KeyBotSayProxy));
					} else if (Arrays.asList(hello.split("\\|")).contains(menssage) && !bactive && server != 7) {
						GameMenu.writeText(dict.getValue(Keys.KeyBotSayHowAreYou));
					} else if (Arrays.asList(emotion.split("\\|")).contains(menssage)) {
						GameMenu.writeText(dict.getValue(Keys.KeyBotSayOk));
					} else if (Arrays.asList(question.split("\\|")).contains(menssage)) {
						GameMenu.writeText(dict.getValue(Keys.KeyBotSayAssistace));
					} else if (Arrays.asList(swearing.split("\\|")).contains(menssage)) {
						// Swearing count: first gives a random reply, second a warning, third
						// shows tuts_w_1, sets the flags and resets the count to 0.
						blok++;
						if (blok <= 1) {
							// nextInt(7) picks index 0 to 6, so the random-reply list needs at
							// least seven entries.
							GameMenu.writeText(random.split("\\|")[AllCodingCmd.random.nextInt(7)]);
						} else if (blok == 2) {
							GameMenu.writeText(dict.getValue(Keys.KeyBotSayNoSwearing));
						} else if (blok == 3) {
							GameMenu.tuts_w_1.setVisible(true);

							GameMenu.tuts = true;
							GameMenu.bloc = true;
							blok = 0;
						}
					} else {
						GameMenu.writeText(dict.getValue(Keys.KeyBotSayErrorCommand));
						err++;
						// err runs 1, 2, 3 and returns to 0 on the fourth unknown input.
						if (err == 4) {
							err = 0;
						}
					}

					GameMenu.scroll = true;
				}
			}
		});
	}

}
