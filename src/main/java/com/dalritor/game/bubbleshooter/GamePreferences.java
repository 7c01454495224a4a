package com.dalritor.game.bubbleshooter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds game settings and per-mode records in the default shared preferences.
 */
public class GamePreferences {

	private static GamePreferences instance;
	private static SharedPreferences preferences = null;

	private GamePreferences(Context context) {
	}

	/**
	 * Only the first call sets things up. Later calls ignore their context and return the cached
	 * instance.
	 */
	public static GamePreferences getInstance(Context context) {
		if (preferences == null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
			// The install time is written only when no value is stored yet.
			if (preferences.getLong("installtimestamp", -1L) < 0L) {
				android.content.SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("installtimestamp", System.currentTimeMillis());
				editor.commit();
			}
        		instance = new GamePreferences(context);
		}
		return instance;
	}

	/**
	 * Returns count copies of ch. A negative count throws, and 0 gives an empty string.
	 */
	private static String pad(int count, char ch) {
		String s;
		if (count < 0) {
			throw new IndexOutOfBoundsException("Cannot pad a negative amount: " + count);
		}
		char ac[] = new char[count];
		int j = 0;
		do {
			if (j >= ac.length) {
				s = new String(ac);
				break;
			}
			ac[j] = ch;
			j++;
		} while (true);
		return s;
	}

	/**
	 * Left-pads s to width, so pad("7", 3, '0') gives "007". Longer strings are returned
	 * unchanged, and null returns null.
	 */
	public static String pad(String s, int width, char ch) {
		String s1;
		if (s == null) {
			s1 = null;
		}
		else {
			int j = width - s.length();
			s1 = s;
			if (j > 0) {
				return pad(j, ch).concat(s);
			}
		}
		return s1;
	}

	/**
	 * The key is per mode, for example "lastPlayLevel_1". It defaults to 0.
	 */
	public int getLastPlayLevel(int mode) {
		return preferences.getInt("lastPlayLevel_" + mode, 0);
	}

	// Best shoot counts of a mode are stored as one string of 3-digit entries, one per level.
	public int getBestShoot(int level, int mode) {
		int best;
		String s = preferences.getString("bestShoot_" + mode, "");

		// Entry level takes characters 3 * level to 3 * level + 3. For example, "012045" with
		// level 1 gives "045", which is 45. A missing or non-numeric entry gives 0.
		if (s.length() / 3 < level + 1) {
			best = 0;
		}
		else {
			try {
				best = Integer.parseInt(s.substring(level * 3, (level + 1) * 3).trim());
			}
			catch (NumberFormatException e) {
				best = 0;
			}
		} 
		return best;

	}

	public void saveBestShoot(int level, int shoots, int mode) {
		String s = preferences.getString("bestShoot_" + mode, "");
		StringBuilder stringbuilder = new StringBuilder(s);
		String s1 = pad(String.valueOf(shoots), 3, '0');
		android.content.SharedPreferences.Editor editor = preferences.edit();
		// A new entry is appended at the end, so it lands in slot level only when level equals the
		// current entry count.
		if (s.length() / 3 < level + 1) {
			editor.putString("bestShoot_" + mode, stringbuilder.append(s1).toString());
			editor.commit();
		}
		else {
			String s2;
			try {
				s2 = s.substring(level * 3, (level + 1) * 3);
				// Equal-width zero-padded strings sort in numeric order, so a lower count such as
				// "038" replaces "045".
				if (s1.compareTo(s2) < 0) {
					stringbuilder.replace(level * 3, level * 3 + 3, s1);
					editor.putString("bestShoot_" + mode, stringbuilder.toString());
					editor.commit();
				}
			}
			catch (NumberFormatException e) {
			}
		} 
	}

	public void setBgMusic(boolean flag)
	{
		android.content.SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("bgMusic", flag);
		editor.commit();
	}

	public boolean isBgMusic()
	{
		// Music is on by default until the user turns it off.
		return preferences.getBoolean("bgMusic", true);
	}

	public int getBestStars(int level, int mode) {
		// The key joins mode and level, for example "bestStars_1_4". It defaults to 0.
		return preferences.getInt("bestStars_" + mode + "_" + level, 0);
	}

	/**
	 * Fewer stars than stored are ignored.
	 */
	public void saveBestStars(int level, int stars, int mode) {
		if (stars > getBestStars(level, mode)) {
			android.content.SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("bestStars_" + mode + "_" + level, stars);
			editor.commit();
		}
	}

	/**
	 * level is the 1-based number of the last level reached. A lower number is ignored.
	 */
	public void saveLastPlayLevel(int mode, int level) {
		if (level > getLastPlayLevel(mode)) {
			android.content.SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("lastPlayLevel_" + mode, level);
			editor.commit();
		}
	}
}
