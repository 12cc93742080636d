/*
 * WebChromeClient that shows a page's fullscreen custom view over the whole activity and undoes
 * the change afterwards. Showing adds the view to the decor view, saves the system UI flags,
 * forces landscape and hides the system bars. Hiding removes the view, restores the flags and
 * orientation, and notifies the WebView. The fields carry state from show to hide. The context
 * must be an Activity whose decor view is a FrameLayout, or the casts throw.
 */
package app.webview.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.renmebex.app.manager.views.cameras_web_view.CamerasWebView;

public final class FullscreenChromeClient extends WebChromeClient {
    public final Context context ;
    public View customView ;
    public WebChromeClient.CustomViewCallback customViewCallback ;
    /**
     * Read once from the web view's configuration at construction and passed back to
     * setRequestedOrientation on every hide.
     */
    public final int originalOrientation ;
    /**
     * Captured on show, before the fullscreen flags are applied, so hide can put the previous
     * flags back.
     */
    public int savedSystemUiVisibility;

    public FullscreenChromeClient( CamerasWebView camerasWebView , Context context ) {
        this . originalOrientation = camerasWebView . getResources () . getConfiguration () . orientation ;
        this . context = context ;
    }

    @Override // android.webkit.WebChromeClient
    public final Bitmap getDefaultVideoPoster() {
        // A poster is returned only while a custom view is shown; otherwise null.
        if ( this . customView == null ) {
            return null;
        }
        return BitmapFactory.decodeResource(this.context.getResources(), 2130837573);
    }

    @Override // android.webkit.WebChromeClient
    public final void onHideCustomView() {
        Context context = this.context;
        ( ( FrameLayout ) ( ( Activity ) context ) . getWindow () . getDecorView () ) . removeView ( this . customView ) ;
        this . customView = null ;
        ( ( Activity ) context ) . getWindow () . getDecorView () . setSystemUiVisibility ( this . savedSystemUiVisibility ) ;
        ( ( Activity ) context ) . setRequestedOrientation ( this . originalOrientation ) ;
        // Tells the WebView the custom view is gone, then clears the callback so the next show
        // starts fresh.
        this . customViewCallback . onCustomViewHidden () ;
        this . customViewCallback = null ;
    }

    @Override // android.webkit.WebChromeClient
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A show request while a view is already up hides the current one instead, and the new
        // view and callback are not used.
        if ( this . customView != null ) {
            onHideCustomView();
            return;
        }
        this . customView = view ;
        Context context = this.context;
        this . savedSystemUiVisibility = ( ( Activity ) context ) . getWindow () . getDecorView () . getSystemUiVisibility () ;
        ( ( Activity ) context ) . setRequestedOrientation ( 0 ) ;
        this . customViewCallback = callback ;
        ( ( FrameLayout ) ( ( Activity ) context ) . getWindow () . getDecorView () ) . addView ( this . customView , new FrameLayout.LayoutParams ( -1 , -1 ) ) ;
        // Immersive fullscreen: hide the system bars
        ( ( Activity ) context ) . getWindow () . getDecorView () . setSystemUiVisibility ( 3846 ) ;
    }
}
