/*
 * Configures a WebView when it is constructed. It sets the window background color, a layer type,
 * JavaScript, zoom, text autosizing and file access, each in its own try so that one failing call
 * does not skip the rest. A WebViewClient colors the page text after every load and sends all link
 * navigation to CustomTabLauncher rather than loading it in the view. Last, it sets the scrollbar
 * size and swaps the vertical scrollbar thumb by reflection.
 */
package com.ixnetro.memorize.views.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import app.export.CustomTabLauncher;
import app.util.AppUiHelper;

public final class MemorizeWebView extends WebView {
   public Map<Integer, View> viewCache;

   public MemorizeWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();

      try {
         // The calls inside configureWebView that have no try of their own can throw. This outer
         // catch makes sure construction still finishes.
         this.configureWebView();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @SuppressLint({"SetJavaScriptEnabled"})
   private final void configureWebView() {
      try {
         Context context = this.getContext();
         this.setBackgroundColor(AppUiHelper.getWindowBackgroundColor(context));
      } catch (Exception e) {
      }

      try {
         // Any failure here is printed and the remaining settings still run.
         this.setLayerType(2, null);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         this.getSettings().setJavaScriptEnabled(true);
      } catch (Exception e) {
      }

      try {
         this.getSettings().setSupportZoom(true);
      } catch (Exception e) {
      }

      try {
         this.getSettings().setBuiltInZoomControls(true);
      } catch (Exception e) {
      }

      try {
         this.getSettings().setDisplayZoomControls(false);
      } catch (Exception e) {
      }

      try {
         this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
      } catch (Exception e) {
      }

      try {
         this.getSettings().setAllowFileAccess(true);
      } catch (Exception e) {
      }

      this.setWebViewClient(new WebViewClient() {
         // sets the page's body text color to match the current theme
         private final void injectTextColor(WebView view) {
            try {
               App.Companion app = App.Companion;
               Context context = MemorizeWebView.this.getContext();
               String script;
               if (app.isDarkTheme(context)) {
                  if (view == null) {
                     return;
                  }

                  script = "javascript:document.body.style.setProperty(\"color\", \"#eeeeee\");";
               } else {
                  if (view == null) {
                     return;
                  }

                  script = "javascript:document.body.style.setProperty(\"color\", \"#383636\");";
               }

               // A "javascript:" URL runs the script in the page already loaded, so the page's
               // body text color is set in place.
               view.loadUrl(script);
            } catch (Exception e) {
            }
         }

         @Override
         public void onPageFinished(WebView view, String url) {
            // The color is applied after every load, including navigations inside the page,
            // because the new document has its own body style.
            this.injectTextColor(view);
         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A null request becomes the string "null" through String.valueOf before it is passed
            // to openLink.
            String url = String.valueOf(request != null ? request.getUrl() : null);
            CustomTabLauncher.LinkOpener launcher = CustomTabLauncher.companion;
            Context context = MemorizeWebView.this.getContext();
            launcher.openLink(context, url);
            // Returning true tells the WebView not to load the URL itself, because the launcher
            // has already opened it.
            return true;
         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null) {
               CustomTabLauncher.LinkOpener launcher = CustomTabLauncher.companion;
               Context context = MemorizeWebView.this.getContext();
               launcher.openLink(context, url);
            }

            // This also returns true for a null URL, which only skips the launcher call.
            return true;
         }
      });

      try {
         this.setScrollBarSize(this.getResources().getDimensionPixelSize(R.dimen.scrollbar_size));
      } catch (Exception e) {
      }

      // This runs after setScrollBarSize, so the new thumb drawable is installed on the already
      // configured scrollbar.
      this.applyScrollBarTheme();
   }

   // replaces the vertical scrollbar thumb through the hidden scroll cache
   private final void applyScrollBarTheme() {
      try {
         Field scrollCacheField = View.class.getDeclaredField("mScrollCache");
         scrollCacheField.setAccessible(true);
         // If the scroll cache object does not exist yet, the next getClass call throws. The catch
         // below swallows that, and the default thumb remains.
         Object scrollCache = scrollCacheField.get(this);
         Field scrollBarField = scrollCache.getClass().getDeclaredField("scrollBar");
         scrollBarField.setAccessible(true);
         Object scrollBar = scrollBarField.get(scrollCache);
         Method setThumbMethod = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
         setThumbMethod.setAccessible(true);
         Object[] args = new Object[1];
         Context context = this.getContext();
         // A freshly created drawable from AppUiHelper is passed as the single argument to the
         // reflected setter.
         args[0] = AppUiHelper.createRoundedDrawable(context);
         setThumbMethod.invoke(scrollBar, args);
      } catch (Exception e) {
      }
   }
}
