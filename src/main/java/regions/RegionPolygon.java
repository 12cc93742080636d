package regions;

import com.rallevia.core.MapPosVector;
import com.rallevia.core.MapPosVectorVector;
import com.rallevia.graphics.Color;
import com.rallevia.styles.LineStyleBuilder;
import com.rallevia.styles.PolygonStyle;
import com.rallevia.styles.PolygonStyleBuilder;
import com.rallevia.vectorelements.Polygon;
import com.renmebex.app.manager.models.RegionModel;

/**
 * Outline of one region, filled with the region's own colour (an ARGB value) and edged with a
 * thin line of it.
 */
public final class RegionPolygon extends Polygon {
    public RegionPolygon(RegionModel region, MapPosVector poses) {
        super(poses, new MapPosVectorVector(), buildStyle(new Color(region.getColor())));
    }

    private static PolygonStyle buildStyle(Color color) {
        LineStyleBuilder border = new LineStyleBuilder();
        border.setWidth(1.0f);
        border.setColor(color);
        PolygonStyleBuilder builder = new PolygonStyleBuilder();
        builder.setColor(color);
        builder.setLineStyle(border.buildStyle());
        return builder.buildStyle();
    }
}
