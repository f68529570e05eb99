/*
 * Handles the bio step of sign-up. It receives name and gender, prefills any bio passed back, and
 * forwards all three to ProfilePictureActivity. Back re-launches GenderSelectActivity with name
 * and gender and finishes this screen, so each step is rebuilt from extras.
 */
package com.raldera.stranger.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.view.AutoValidatedTextInputEditText;

import app.stranger.ui.callbacks.SessionActivity;

public class EnterBioActivity extends SessionActivity {
  public AutoValidatedTextInputEditText etBio;

  public String name;
  public Integer gender;
  public String bio;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_enterbio);
    ButterKnife.bind(this);
    name = getIntent().getStringExtra("name");
    // A missing gender extra defaults to 0.
    gender = getIntent().getIntExtra("gender", 0);
    bio = getIntent().getStringExtra("bio");
    if (bio != null) {
      etBio.setText(bio);
    }
  }

  public void onContinueClick() {
    Intent intent = new Intent(this, ProfilePictureActivity.class);
    intent.putExtra("name", name);
    intent.putExtra("gender", gender);
    // The typed bio is sent even when empty.
    intent.putExtra("bio", etBio.getText().toString());
    startActivity(intent);
    finish();
  }

  @Override public void onBackPressed() {
    Intent intent = new Intent(this, GenderSelectActivity.class);
    intent.putExtra("name", name);
    intent.putExtra("gender", gender);
    startActivity(intent);
    finish();
  }
}
