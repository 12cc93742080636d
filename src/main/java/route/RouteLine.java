package route;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.content.ContextCompat;

import com.rallevia.core.MapPosVector;
import com.rallevia.graphics.Color;
import com.rallevia.styles.LineJoinType;
import com.rallevia.styles.LineStyle;
import com.rallevia.styles.LineStyleBuilder;
import com.rallevia.utils.BitmapUtils;
import com.rallevia.vectorelements.Line;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * The drawn route of a vehicle: a width-6 purple line through the path, with the map arrow
 * repeated along it and round joins where segments meet.
 */
public final class RouteLine extends Line {
    public RouteLine(Context context, MapPosVector path) {
        super(path, buildStyle(context));
    }

    private static LineStyle buildStyle(Context context) {
        LineStyleBuilder builder = new LineStyleBuilder();
        builder.setWidth(6.0f);
        builder.setColor(new Color(ContextCompat.getColor(context, R.color.polyline_purple_dark)));
        builder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(
                BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow_for_map)));
        builder.setLineJoinType(LineJoinType.LINE_JOIN_TYPE_ROUND);
        return builder.buildStyle();
    }
}
