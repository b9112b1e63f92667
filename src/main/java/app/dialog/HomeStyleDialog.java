/*
 * Shows a full-screen dialog where the user picks between two home page styles, and stores the
 * choice only when it differs from the style read at construction. show() must run first: it
 * creates the dialog and binding, attaches listeners, and preselects radioFirst for advanced or
 * radioSecond for standard. The second icon saves through applyChanges, which may open a premium
 * prompt instead. Subclasses get onSettingsSaved after a new style is stored.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import app.databinding.HomepageMenuBinding;

import com.ixnetro.memorize.R;

import app.dialog.ThemedDialog;

import app.ext.AdViewKt;

import app.export.PremiumFeatureDialog;
import app.export.SettingKey;

import app.prefs.AppPreferences;

public abstract class HomeStyleDialog {
   private final Context context;
   private final AppPreferences settings;
   /**
    * Read once here. applyChanges compares against it, so a later change to the stored setting is
    * not seen by this dialog.
    */
   private final boolean wasAdvanced;
   private HomepageMenuBinding binding;
   private Dialog dialog;

   public HomeStyleDialog(Context context, AppPreferences d) {
      this.context = context;
      this.settings = d;
      this.wasAdvanced = d.isAdvancedHomeStyle();
   }

   /**
    * Runs only after setAdvancedHomeStyle stored a different style. It does not run on cancel,
    * back press or an unchanged selection.
    */
   public abstract void onSettingsSaved();

   public final void show() {
      // Back press dismisses without saving, like the first icon.
      this.dialog = new ThemedDialog(this.context, R.style.FullScreenDialog) {
         @Override
         public void onBackPressed() {
            dismissDialog();
         }
      };
      this.binding = HomepageMenuBinding.inflate(LayoutInflater.from(this.context));
      this.dialog.setContentView(this.binding.getRoot());
      this.setupView();
      this.dialog.show();
   }

   private final void setupView() {
      // mask 3: both optional arguments take their default values
      AdViewKt.loadAd(this.binding.adView);
      // Non-premium users are only warned here; the actual block on saving happens in
      // applyChanges.
      if (!this.settings.hasPremiumFeature(SettingKey.HOME_PAGE_MENU_STYLE)) {
         Toast.makeText(this.context, R.string.premium_feature_only, Toast.LENGTH_LONG).show();
      }
      this.binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
         if (checkedId == R.id.rbAdvanced) {
            this.binding.iconThird.setImageResource(R.drawable.img_homepage_style_advanced);
         } else {
            this.binding.iconThird.setImageResource(R.drawable.img_homepage_style_standard);
         }
      });
      // Called after the listener is attached, so the initial setChecked also sets the preview
      // image.
      this.initViews();
   }

   private final void initViews() {
      if (this.wasAdvanced) {
         this.binding.radioFirst.setChecked(true);
      } else {
         this.binding.radioSecond.setChecked(true);
      }
      this.binding.iconFirst.setOnClickListener(v -> this.dismissDialog());
      this.binding.iconSecond.setOnClickListener(v -> this.applyChanges());
   }

   private final void applyChanges() {
      if ((this.wasAdvanced != this.binding.radioFirst.isChecked())) {
         // Example: the stored style is standard and radioFirst is checked without premium. The
         // premium dialog opens, nothing is saved, and this dialog stays open. Switching back to
         // standard never needs premium.
         if (this.binding.radioFirst.isChecked() && !settings.hasPremiumFeature(SettingKey.HOME_PAGE_MENU_STYLE)) {
            // mask 1: the optional argument takes its default value
            new PremiumFeatureDialog(this.context, SettingKey.HOME_PAGE_MENU_STYLE).show();
            return;
         }
         settings.setAdvancedHomeStyle(this.binding.radioFirst.isChecked());
         this.onSettingsSaved();
      }
      this.dialog.dismiss();
   }

   private final void dismissDialog() {
      this.dialog.dismiss();
   }
}
