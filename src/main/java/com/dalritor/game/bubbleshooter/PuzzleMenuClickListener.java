/*
 * Click listener that passes the click to the puzzle activity's showMenu without playing a sound.
 */
package com.dalritor.game.bubbleshooter;

import android.view.View;

class PuzzleMenuClickListener implements View.OnClickListener
{
    final PuzzleBubbleActivity activity;
    
    PuzzleMenuClickListener (PuzzleBubbleActivity puzzlebubbleactivity)
    {
    	activity = puzzlebubbleactivity;
    }
  public void onClick(View view) {
  activity.showMenu();
  }
}
