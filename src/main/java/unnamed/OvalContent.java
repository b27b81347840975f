/*
 * Builds an ellipse path from animated size and position values and caches it until either
 * animation changes. The constructor registers both animations with the layer and subscribes to
 * them. onValueChanged then marks the path stale and invalidates the drawable, so the next getPath
 * rebuilds it. setContents collects trim segments of type 1, which getPath applies to the finished
 * path. applyValueCallback lets callers override size or position by property key.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class OvalContent implements PathSource, ChangeListener, KeyPathElement {
    public final String contentName;
    public final SceneDrawable drawable;
    public final EllipseShapeData shapeData;
    public final PointAnimation sizeAnimation;
    public final AnimatedValue positionAnimation;
    public final Path path = new Path();
    public final TrimPathGroup trimPaths = new TrimPathGroup(0);
    /**
     * Cleared by onValueChanged; getPath rebuilds the path only while this is false.
     */
    public boolean pathValid;

    public OvalContent(SceneDrawable drawable, AnimatedLayer layer, EllipseShapeData shapeData) {
        this.contentName = shapeData.name;
        this.drawable = drawable;
        this.shapeData = shapeData;
        AnimatedValue createAnimation = shapeData.size.createAnimation();
        this.sizeAnimation = (PointAnimation) createAnimation;
        this.positionAnimation = shapeData.position.createAnimation();
        layer.addAnimation(createAnimation);
        layer.addAnimation(this.positionAnimation);
        createAnimation.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        for (int i = 0; i < list.size(); i++) {
            ShapeContent content = (ShapeContent) list.get(i);
            if (content instanceof TrimSegment) {
                TrimSegment trimContent = (TrimSegment) content;
                // Only trim segments of type 1 are kept. Segments are appended, so calling
                // setContents again adds them a second time.
                if (trimContent.type == 1) {
                    this.trimPaths.segments.add(trimContent);
                    trimContent.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape gives an empty path that counts as valid, so it is not rebuilt until a
        // value changes.
        if (this.shapeData.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF size = (PointF) this.sizeAnimation.getValue();
        // Half the size gives the radii; for example, a size of 100 by 50 gives x 50 and y 25,
        // then f about 27.6 and f2 about 13.8.
        float x = size.x / 2.0f;
        float y = size.y / 2.0f;
        // control point offsets for approximating a quarter ellipse with a cubic curve
        float f = 0.55228f * x;
        float f2 = 0.55228f * y;
        this.path.reset();
        // Both branches start at the top point (0, -y). The normal one goes right, bottom, left,
        // clockwise on screen; the reversed one goes left, bottom, right.
        if (!this.shapeData.reversed) {
            this.path.moveTo(0.0f, -y);
            this.path.cubicTo(0.0f + f, -y, x, 0.0f - f2, x, 0.0f);
            this.path.cubicTo(x, 0.0f + f2, 0.0f + f, y, 0.0f, y);
            this.path.cubicTo(0.0f - f, y, -x, 0.0f + f2, -x, 0.0f);
            this.path.cubicTo(-x, 0.0f - f2, 0.0f - f, -y, 0.0f, -y);
        } else {
            this.path.moveTo(0.0f, -y);
            this.path.cubicTo(0.0f - f, -y, -x, 0.0f - f2, -x, 0.0f);
            this.path.cubicTo(-x, 0.0f + f2, 0.0f - f, y, 0.0f, y);
            this.path.cubicTo(0.0f + f, y, x, 0.0f + f2, x, 0.0f);
            this.path.cubicTo(x, 0.0f - f2, 0.0f + f, -y, 0.0f, -y);
        }
        // The ellipse is drawn around the origin and then shifted so its center sits at the
        // animated position.
        PointF position = (PointF) this.positionAnimation.getValue();
        this.path.offset(position.x, position.y);
        this.path.close();
        // Trimming runs on the closed, positioned path, so the trim is measured along the final
        // outline.
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public final void resolveKeyPath(PropertyPath keyPath, int i, ArrayList arrayList, PropertyPath resolvedPath) {
        Interpolation.resolveKeyPath(keyPath, i, arrayList, resolvedPath, this);
    }

    @Override
    public final String getName() {
        return this.contentName;
    }

    @Override
    public final void applyValueCallback(Object obj, PropertyCallback callback) {
        if (obj == AnimatedProperty.SIZE) {
            PointAnimation ellipseAnim = this.sizeAnimation;
            ellipseAnim.setValueCallback(callback);
        } else if (obj == AnimatedProperty.POSITION) {
            this.positionAnimation.setValueCallback(callback);
        }
    }
}
