/*
 * First sign-up step: asks for a name, validates it and forwards it to GenderSelectActivity,
 * finishing itself after each move. A name passed back from the gender step is restored into the
 * field.
 */
package com.raldera.stranger.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.view.AutoValidatedTextInputEditText;

import app.stranger.ui.callbacks.SessionActivity;
import app.stranger.ui.validation.FormValidator;
import app.stranger.ui.validation.TextInputListener;
import app.stranger.ui.validation.ValidatedField;

public class EnterNameActivity extends SessionActivity {

  @ValidatedField
  public AutoValidatedTextInputEditText etName;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_entername);
    ButterKnife.bind(this);
    if (getIntent().getStringExtra("name") != null) {
      etName.setText((getIntent().getStringExtra("name")));
    }
    etName.setTextListener(new TextInputListener(this, 3));
  }

  public void onContinueClick() {
    // With errors, the screen stays and focus moves to the first invalid field; only a valid name
    // moves on.
    final FormValidator.Result result = FormValidator.Validator.validate(EnterNameActivity.this);
    if (result.errors.isEmpty()) {
      Intent intent = new Intent(this, GenderSelectActivity.class);
      intent.putExtra("name", etName.getText().toString());
      startActivity(intent);
      finish();
    } else {
      result.errors.get(0).requestFocus();
    }
  }

  @Override public void onBackPressed() {
    // Back leaves the flow for LoginActivity without carrying the typed name.
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
    finish();
  }
}
