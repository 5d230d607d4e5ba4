/*
 * Holds one group of a vector drawing tree: a name, rotation, pivot, scale and translation, and an
 * ordered list of children that are nested PathGroups or l or k objects. inflate reads the
 * attributes from XML and then rebuilds localMatrix from them, so the matrix matches the fields
 * after inflation. The copy constructor clones a whole subtree recursively and records each named
 * group and each child with a non-null n in the caller's map, so copied nodes can be looked up by
 * name.
 */
package android.support.a.a;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

class PathGroup {
    /**
     * Only PathGroup, l and k instances belong here; the copy constructor throws
     * IllegalStateException on any other type.
     */
    final ArrayList<Object> children = new ArrayList();
    int changingConfigurations;
    private int[] themeAttrs;
    private String groupName = null;
    private float rotation = 0.0f;
    private float pivotX = 0.0f;
    private float pivotY = 0.0f;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float translateX = 0.0f;
    private float translateY = 0.0f;
    final Matrix localMatrix = new Matrix();
    final Matrix stackedMatrix = new Matrix();

    public PathGroup() {
    }

    /**
     * Nodes are put into target depth-first, each parent before its children, and put replaces an
     * earlier entry, so with a duplicate name the node visited last wins.
     */
    public PathGroup(PathGroup copy, android.support.v4.util.ArrayMap<String, Object> target) {
        this.rotation = copy.rotation;
        this.pivotX = copy.pivotX;
        this.pivotY = copy.pivotY;
        this.scaleX = copy.scaleX;
        this.scaleY = copy.scaleY;
        this.translateX = copy.translateX;
        this.translateY = copy.translateY;
        // The themeAttrs array reference is shared with the source, not cloned.
        this.themeAttrs = copy.themeAttrs;
        this.groupName = copy.groupName;
        this.changingConfigurations = copy.changingConfigurations;
        if (this.groupName != null) {
            target.put(this.groupName, this);
        }
        // Only localMatrix is carried over; stackedMatrix stays at identity.
        this.localMatrix.set(copy.localMatrix);
        ArrayList children = copy.children;

        for (int i = 0; i < children.size(); ++i) {
            Object copyChild = children.get(i);
            Object newChild;
            if (copyChild instanceof PathGroup) {
                PathGroup copyGroup = (PathGroup) copyChild;
                newChild = new PathGroup(copyGroup, target);
            } else {
                n path;
                if (copyChild instanceof l) {
                    path = new l((l) copyChild);
                } else {
                    if (!(copyChild instanceof k)) {
                        throw new IllegalStateException("Unknown object in the tree!");
                    }

                    path = new k((k) copyChild);
                }

                newChild = path;
                // A child is registered under its n field only when that field is non-null.
                if (path.n != null) {
                    target.put(path.n, path);
                }
            }

            this.children.add(newChild);
        }

    }

    public String getGroupName() {
        return this.groupName;
    }

    public void inflate(Resources res, AttributeSet attrs, Resources.Theme theme, XmlPullParser parser) {
        // The TypedArray is recycled right after reading, so it must not be kept past this call.
        TypedArray a = i.b(res, theme, attrs, a_2.b);
        this.updateStateFromTypedArray(a, parser);
        a.recycle();
    }

    private void updateStateFromTypedArray(TypedArray a, XmlPullParser parser) {
        this.themeAttrs = null;
        this.rotation = h.a(a, parser, "rotation", 5, this.rotation);
        // Pivots use getFloat, which returns its second argument when the attribute is absent, so
        // a missing pivot keeps the current value.
        this.pivotX = a.getFloat(1, this.pivotX);
        this.pivotY = a.getFloat(2, this.pivotY);
        this.scaleX = h.a(a, parser, "scaleX", 3, this.scaleX);
        this.scaleY = h.a(a, parser, "scaleY", 4, this.scaleY);
        this.translateX = h.a(a, parser, "translateX", 6, this.translateX);
        this.translateY = h.a(a, parser, "translateY", 7, this.translateY);
        // The name changes only when the attribute is present, so an earlier name survives a later
        // inflate that lacks one.
        String groupName = a.getString(0);
        if (groupName != null) {
            this.groupName = groupName;
        }

        // Runs last because the matrix reads every transform field set above.
        this.updateLocalMatrix();
    }

    /**
     * Rebuilds localMatrix: move the pivot to the origin, scale, rotate by degrees, then move
     * back and translate. Example: pivot (10,10), scale 2, no rotation, translate (5,0) maps
     * (20,10) to (35,10) and the pivot to (15,10).
     */
    private void updateLocalMatrix() {
        this.localMatrix.reset();
        this.localMatrix.postTranslate(-this.pivotX, -this.pivotY);
        this.localMatrix.postScale(this.scaleX, this.scaleY);
        this.localMatrix.postRotate(this.rotation, 0.0f, 0.0f);
        this.localMatrix.postTranslate(this.translateX + this.pivotX, this.translateY + this.pivotY);
    }
}
