/*
 * Base activity that inflates the subclass layout and sets the view with id toolbar as the action
 * bar. The title is shown in the toolbar's own text_title view instead of the built-in title.
 * Subclasses supply the layout id and may override the hooks for the title resource, the
 * navigation icon and status bar padding. The home button acts as back.
 */
package com.norvefen.androidbase.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.norvefen.androidbase.R;
import com.norvefen.androidbase.util.VersionUtils;

public abstract class ToolbarActivity extends AppBaseActivity {

  private Toolbar toolbar;

  private TextView titleView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    initToolbar();
  }

  protected abstract int getLayoutId();

  protected void initToolbar() {
    // If the layout has no toolbar, all setup is skipped and titleView stays null, so setTitle
    // needs a layout that has both views.
    toolbar = findViewById(R.id.toolbar);
    if (toolbar != null) {
      if (hasNavigationIcon()) {
        toolbar.setNavigationIcon(getNavigationIconRes());
      }
      // The built-in title is cleared so that only titleView shows text.
      toolbar.setTitle("");
      titleView = toolbar.findViewById(R.id.text_title);
      titleView.setText(getTitleText());
      setSupportActionBar(toolbar);
      if (VersionUtils.isAtLeastKitKat()) {
        if (isStatusBarPaddingEnabled()) {
          setTranslucentStatus();
          // Top padding equal to the status bar height keeps the toolbar content below the
          // translucent status bar.
          toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }
      }
    }
  }

  protected String getTitleText() {
    // A title resource of 0 means no title, and null is passed to titleView.
    return getTitleResId() == 0 ? null : getString(getTitleResId());
  }

  protected int getTitleResId() {
    // return 0 if no title
    return 0;
  }

  /**
   * return false if hide the navigation icon
   *
   * @return default true;
   */
  protected boolean hasNavigationIcon() {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    final int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
      result = true;
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  @Override
  public void setTitle(int titleId) {
    titleView.setText(titleId);
  }

  public boolean isStatusBarPaddingEnabled() {
    return false;
  }

  protected int getStatusBarHeight() {
    int result = 0;
    // Reads the platform dimension by name and gives 0 when it is not found.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public int getNavigationIconRes() {
    return R.drawable.ic_arrow_back_24dp;
  }
}
