// Stand-in for AndroidX preference (androidx.preference:preference): PreferenceInflater, which builds preferences from XML: short tags are androidx.preference classes, others are class names.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

final class PreferenceInflater {
    private PreferenceInflater() {
    }

    static PreferenceGroup inflate(Context context, int resId, PreferenceGroup root) {
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            if (type != XmlPullParser.START_TAG) throw new IllegalStateException("No start tag found in preference XML");
            Preference top = root != null ? root : create(context, parser.getName(), attrs);
            if (!(top instanceof PreferenceGroup)) throw new IllegalStateException("The root of a preference XML must be a group: " + parser.getName());
            inflateChildren(context, parser, (PreferenceGroup) top, attrs);
            return (PreferenceGroup) top;
        } catch (Exception e) {
            // Errors come out as IllegalStateException in this stub, while the library throws
            // android.view.InflateException for XML and class-loading errors.
            throw new IllegalStateException("Can't inflate preferences from resource 0x" + Integer.toHexString(resId), e);
        }
    }

    private static void inflateChildren(Context context, XmlPullParser parser, PreferenceGroup parent, AttributeSet attrs) throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) continue;
            String name = parser.getName();
            if ("intent".equals(name)) {
                parent.setIntent(android.content.Intent.parseIntent(context.getResources(), parser, attrs));
                continue;
            }
            if ("extra".equals(name)) {
                context.getResources().parseBundleExtra("extra", attrs, parent.getExtras());
                skip(parser);
                continue;
            }
            Preference p = create(context, name, attrs);
            parent.addPreference(p);
            if (p instanceof PreferenceGroup) inflateChildren(context, parser, (PreferenceGroup) p, attrs);
            else inflateLeafChildren(context, parser, p, attrs);
        }
    }

    private static void inflateLeafChildren(Context context, XmlPullParser parser, Preference p, AttributeSet attrs) throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) continue;
            if ("intent".equals(parser.getName())) {
                p.setIntent(android.content.Intent.parseIntent(context.getResources(), parser, attrs));
            } else if ("extra".equals(parser.getName())) {
                context.getResources().parseBundleExtra("extra", attrs, p.getExtras());
                skip(parser);
            } else {
                skip(parser);
            }
        }
    }

    private static void skip(XmlPullParser parser) throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
            // skip
        }
    }

    private static Preference create(Context context, String name, AttributeSet attrs) throws Exception {
        String className = name.indexOf('.') >= 0 ? name : "androidx.preference." + name;
        Class<?> cls = Class.forName(className, true, context.getClassLoader());
        return (Preference) cls.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
    }
}
