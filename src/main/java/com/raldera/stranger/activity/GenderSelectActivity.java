/*
 * Second sign-up step. The user picks a gender, shown by making one of two check images visible,
 * and continue passes name and gender to EnterBioActivity. Back returns to EnterNameActivity with
 * the name.
 */
package com.raldera.stranger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.raldera.stranger.R;

import app.stranger.ui.callbacks.SessionActivity;

public class GenderSelectActivity extends SessionActivity {

  public ImageView ivFemale;

  public ImageView ivMale;

  public String name;
  /**
   * Stays null until a choice is made; 0 means male and 1 female.
   */
  public Integer gender = null;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    name = getIntent().getStringExtra("name");
    setContentView(R.layout.activity_select_gender);
    ButterKnife.bind(this);
    // 3 marks a missing extra. A passed 0 or 1 replays the matching click so the earlier choice
    // shows again. Any other value sets gender without running either click method.
    if (getIntent().getIntExtra("gender", 3) != 3) {
      gender = getIntent().getIntExtra("gender", 3);
      if (gender == 0) {
        onMaleClick();
      } else if (gender == 1) {
        onFemaleClick();
      }
    }
  }

  @Override public void onBackPressed() {
    Intent intent = new Intent(this, EnterNameActivity.class);
    intent.putExtra("name", name);
    startActivity(intent);
    finish();
  }

  public void onFemaleClick() {
    ivFemale.setVisibility(View.VISIBLE);
    ivMale.setVisibility(View.GONE);
    gender = 1;
  }

  public void onMaleClick() {
    ivFemale.setVisibility(View.GONE);
    ivMale.setVisibility(View.VISIBLE);
    gender = 0;
  }

  public void onContinueClick() {
    // If this check fails, a toast asks for a gender and the screen stays.
    if (gender != null && (ivFemale.getVisibility() != View.GONE || ivMale.getVisibility() != View.GONE)) {
      Intent intent = new Intent(this, EnterBioActivity.class);
      intent.putExtra("name", name);
      intent.putExtra("gender", gender);
      startActivity(intent);
      finish();
    } else {
      Toast.makeText(this, R.string.selectYourGenderToContinue, Toast.LENGTH_LONG).show();
    }
  }
}
