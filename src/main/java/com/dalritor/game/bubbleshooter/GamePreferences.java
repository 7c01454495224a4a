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
	 * Returns i copies of ch. A negative count throws, and 0 gives an empty string.
	 */
	private static String pad(int i, char ch) {
		String s;
		if (i < 0) {
			throw new IndexOutOfBoundsException((new StringBuilder("Cannot pad a negative amount: ")).append(i).toString());
		}
		char ac[] = new char[i];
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
	 * Left-pads s to width i, so pad("7", 3, '0') gives "007". Longer strings are returned
	 * unchanged, and null returns null.
	 */
	public static String pad(String s, int i, char ch) {
		String s1;
		if (s == null) {
			s1 = null;
		}
		else {
			int j = i - s.length();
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
	public int getLastPlayLevel(int i) {
		return preferences.getInt((new StringBuilder("lastPlayLevel_")).append(i).toString(), 0);
	}

	// Best shoot counts of a mode are stored as one string of 3-digit entries, one per level.
	public int getBestShoot(int i, int j) {
		int k;
		String s;
		int l;
		k = 0;
		l = 0;
		s = preferences.getString((new StringBuilder("bestShoot_")).append(j).toString(), "");

		// Entry i takes characters 3i to 3i+3. For example, "012045" with i = 1 gives "045", which
		// is 45. A missing or non-numeric entry gives 0.
		if (s.length() / 3 < i + 1) {
			k = 0;
		}
		else {
			k = i * 3;
			l = (i + 1) * 3;
			try {
				String s1 = s.substring(k, l).trim();
				l = Integer.parseInt(s1);
				k = l;
			}
			catch (NumberFormatException e) {
				k = 0;
			}
		} 
		return k;

	}

	/**
	 * i is the level index, j the shot count and k the mode.
	 */
	public void saveBestShoot(int i, int j, int k) {
		String s = preferences.getString((new StringBuilder("bestShoot_")).append(k).toString(), "");
		int l = s.length();
		int i1 = l / 3;
		StringBuilder stringbuilder = new StringBuilder(s);
		String s1 = pad(String.valueOf(j), 3, '0');
		android.content.SharedPreferences.Editor editor = preferences.edit();
		// A new entry is appended at the end, so it lands in slot i only when i equals the current
		// entry count.
		if (i1 < i + 1) {
			StringBuilder stringbuilder3 = stringbuilder.append(s1);
			editor.putString((new StringBuilder("bestShoot_")).append(k).toString(), stringbuilder3.toString());
			editor.commit();
		}
		else {
			String s2;
			try {
				s2 = s.substring(i * 3, (i + 1) * 3);
				// Equal-width zero-padded strings sort in numeric order, so a lower count such as
				// "038" replaces "045".
				if (s1.compareTo(s2) < 0) {
					stringbuilder.replace(i * 3, i * 3 + 3, s1);
					editor.putString((new StringBuilder("bestShoot_")).append(k).toString(), stringbuilder.toString());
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

	public int getBestStars(int i, int j) {
		// The key joins mode and level, for example "bestStars_1_4". It defaults to 0.
		return preferences.getInt((new StringBuilder("bestStars_")).append(j).append("_").append(i).toString(), 0);
	}

	/**
	 * i is the level index, j the stars and k the mode. Fewer stars than stored are ignored.
	 */
	public void saveBestStars(int i, int j, int k) {
		if (j > getBestStars(i, k)) {
			android.content.SharedPreferences.Editor editor = preferences.edit();
			editor.putInt((new StringBuilder("bestStars_")).append(k).append("_").append(i).toString(), j);
			editor.commit();
		}
	}

	/**
	 * i is the mode and j the 1-based number of the last level reached. A lower number is ignored.
	 */
	public void saveLastPlayLevel(int i, int j) {
		if (j > getLastPlayLevel(i)) {
			android.content.SharedPreferences.Editor editor = preferences.edit();
			editor.putInt((new StringBuilder("lastPlayLevel_")).append(i).toString(), j);
			editor.commit();
		}
	}
}
