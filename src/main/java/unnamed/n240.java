/*
 * Holds a set of final integer, boolean and nvj-valued settings that is built through the nested
 * builder b and can be sent across Android Parcels. A b starts from fixed defaults, from a Context
 * (captioning settings and display size), or from an existing n240. Its setters adjust it, and w()
 * copies its state into a new n240. writeToParcel and the Parcel constructor must keep the same
 * field order, and equals and hashCode both cover all twenty-two fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.accessibility.CaptioningManager;

import com.google.android.exoplayer2.util.Util;
import java.util.ArrayList;
import java.util.Locale;

public class n240 implements Parcelable {
   public final int f0;
   public final int g0;
   public final int h0;
   public final int i0;
   public final int j0;
   public final int k0;
   public final int l0;
   public final int m0;
   public final int n0;
   public final int o0;
   public final boolean p0;
   public final nvj<String> q0;
   public final nvj<String> r0;
   public final int s0;
   public final int t0;
   public final int u0;
   public final nvj<String> v0;
   public final nvj<String> w0;
   public final int x0;
   public final boolean y0;
   public final boolean z0;
   public final boolean A0;
   /**
    * Built from the no-argument builder's defaults; C0 refers to the very same object.
    */
   public static final n240 B0;
   @Deprecated
   public static final n240 C0;
   public static final Creator<n240> CREATOR;

   /**
    * Copies each builder field into its final counterpart, from a to f0 through v to A0, with d_3
    * feeding i0; later builder calls do not change this instance.
    */
   protected n240(n240.b builder) {
      this.f0 = builder.a;
      this.g0 = builder.b;
      this.h0 = builder.c;
      this.i0 = builder.d_3;
      this.j0 = builder.e;
      this.k0 = builder.f;
      this.l0 = builder.g;
      this.m0 = builder.h;
      this.n0 = builder.i;
      this.o0 = builder.j;
      this.p0 = builder.k;
      this.q0 = builder.l;
      this.r0 = builder.m;
      this.s0 = builder.n;
      this.t0 = builder.o;
      this.u0 = builder.p;
      this.v0 = builder.q;
      this.w0 = builder.r;
      this.x0 = builder.s;
      this.y0 = builder.t;
      this.z0 = builder.u;
      this.A0 = builder.v;
   }

   /**
    * Reads in exactly the order writeToParcel writes (r0, s0, w0, x0, y0, then f0 to o0, p0, q0,
    * t0, u0, v0, z0, A0), and reordering either side shifts every later value. Each list is read
    * into an ArrayList with a null class loader and then converted with nvj.p.
    */
   n240(Parcel in) {
      ArrayList r0Values = new ArrayList();
      in.readList(r0Values, (ClassLoader)null);
      this.r0 = nvj.p(r0Values);
      this.s0 = in.readInt();
      ArrayList w0Values = new ArrayList();
      in.readList(w0Values, (ClassLoader)null);
      this.w0 = nvj.p(w0Values);
      this.x0 = in.readInt();
      this.y0 = Util.readBoolean(in);
      this.f0 = in.readInt();
      this.g0 = in.readInt();
      this.h0 = in.readInt();
      this.i0 = in.readInt();
      this.j0 = in.readInt();
      this.k0 = in.readInt();
      this.l0 = in.readInt();
      this.m0 = in.readInt();
      this.n0 = in.readInt();
      this.o0 = in.readInt();
      this.p0 = Util.readBoolean(in);
      ArrayList q0Values = new ArrayList();
      in.readList(q0Values, (ClassLoader)null);
      this.q0 = nvj.p(q0Values);
      this.t0 = in.readInt();
      this.u0 = in.readInt();
      ArrayList v0Values = new ArrayList();
      in.readList(v0Values, (ClassLoader)null);
      this.v0 = nvj.p(v0Values);
      this.z0 = Util.readBoolean(in);
      this.A0 = Util.readBoolean(in);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && this.getClass() == obj.getClass()) {
         n240 other = (n240)obj;
         // Returns false as soon as any of the 22 fields differs, comparing ints and booleans by
         // value and the four nvj fields by equals; otherwise it returns true.
         return this.f0 != other.f0 || this.g0 != other.g0 || this.h0 != other.h0 || this.i0 != other.i0 || this.j0 != other.j0 || this.k0 != other.k0 || this.l0 != other.l0 || this.m0 != other.m0 || this.p0 != other.p0 || this.n0 != other.n0 || this.o0 != other.o0 || !this.q0.equals(other.q0) || !this.r0.equals(other.r0) || this.s0 != other.s0 || this.t0 != other.t0 || this.u0 != other.u0 || !this.v0.equals(other.v0) || !this.w0.equals(other.w0) || this.x0 != other.x0 || this.y0 != other.y0 || this.z0 != other.z0 || this.A0 != other.A0 ? false : true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Starts at 31 plus f0, then folds in each further field with a multiplier of 31, counting
      // booleans as 1 or 0. With f0 = 0 and g0 = 2, the first two steps give 31 and then 963;
      // overflow simply wraps.
      int result = this.f0 + 31;
      result = 31 * result + this.g0;
      result = 31 * result + this.h0;
      result = 31 * result + this.i0;
      result = 31 * result + this.j0;
      result = 31 * result + this.k0;
      result = 31 * result + this.l0;
      result = 31 * result + this.m0;
      result = 31 * result + (this.p0?1:0);
      result = 31 * result + this.n0;
      result = 31 * result + this.o0;
      result = 31 * result + this.q0.hashCode();
      result = 31 * result + this.r0.hashCode();
      result = 31 * result + this.s0;
      result = 31 * result + this.t0;
      result = 31 * result + this.u0;
      result = 31 * result + this.v0.hashCode();
      result = 31 * result + this.w0.hashCode();
      result = 31 * result + this.x0;
      result = 31 * result + (this.y0?1:0);
      result = 31 * result + (this.z0?1:0);
      result = 31 * result + (this.A0?1:0);
      return result;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This order must match the Parcel constructor exactly.
      dest.writeList(this.r0);
      dest.writeInt(this.s0);
      dest.writeList(this.w0);
      dest.writeInt(this.x0);
      Util.writeBoolean(dest, this.y0);
      dest.writeInt(this.f0);
      dest.writeInt(this.g0);
      dest.writeInt(this.h0);
      dest.writeInt(this.i0);
      dest.writeInt(this.j0);
      dest.writeInt(this.k0);
      dest.writeInt(this.l0);
      dest.writeInt(this.m0);
      dest.writeInt(this.n0);
      dest.writeInt(this.o0);
      Util.writeBoolean(dest, this.p0);
      dest.writeList(this.q0);
      dest.writeInt(this.t0);
      dest.writeInt(this.u0);
      dest.writeList(this.v0);
      Util.writeBoolean(dest, this.z0);
      Util.writeBoolean(dest, this.A0);
   }

   static {
      B0 = (new n240.b()).w();
      C0 = B0;
      // createFromParcel rebuilds an instance through the Parcel constructor; newArray only
      // allocates an array of nulls.
      CREATOR = new Creator<n240>() {
         @Override
         public n240 createFromParcel(Parcel in) {
            return new n240(in);
         }

         @Override
         public n240[] newArray(int size) {
            return new n240[size];
         }
      };
   }

   /**
    * Mutable builder whose fields mirror n240's one to one; w() copies its current state, so one
    * builder can produce several instances.
    */
   public static class b {
      private int a;
      private int b;
      private int c;
      private int d_3;
      private int e;
      private int f;
      private int g;
      private int h;
      private int i;
      private int j;
      private boolean k;
      private nvj<String> l;
      private nvj<String> m;
      private int n;
      private int o;
      private int p;
      private nvj<String> q;
      private nvj<String> r;
      private int s;
      private boolean t;
      private boolean u;
      private boolean v;

      @Deprecated
      public b() {
         // Eight int fields start at Integer.MAX_VALUE, n and s at 0, k as true, the four lists
         // from nvj.v(), and the other booleans as false; e, f, g and h keep Java's default of 0.
         this.a = 2147483647;
         this.b = 2147483647;
         this.c = 2147483647;
         this.d_3 = 2147483647;
         this.i = 2147483647;
         this.j = 2147483647;
         this.k = true;
         this.l = nvj.v();
         this.m = nvj.v();
         this.n = 0;
         this.o = 2147483647;
         this.p = 2147483647;
         this.q = nvj.v();
         this.r = nvj.v();
         this.s = 0;
         this.t = false;
         this.u = false;
         this.v = false;
      }

      public b(Context context) {
         // Applies the defaults first, then captioning preferences through y, then the display
         // size through D with k set to true.
         this();
         this.y(context);
         this.D(context, true);
      }

      /**
       * Copy constructor for deriving a changed instance from an existing one; reference fields
       * are shared with that instance.
       */
      protected b(n240 initialValues) {
         this.a = initialValues.f0;
         this.b = initialValues.g0;
         this.c = initialValues.h0;
         this.d_3 = initialValues.i0;
         this.e = initialValues.j0;
         this.f = initialValues.k0;
         this.g = initialValues.l0;
         this.h = initialValues.m0;
         this.i = initialValues.n0;
         this.j = initialValues.o0;
         this.k = initialValues.p0;
         this.l = initialValues.q0;
         this.m = initialValues.r0;
         this.n = initialValues.s0;
         this.o = initialValues.t0;
         this.p = initialValues.u0;
         this.q = initialValues.v0;
         this.r = initialValues.w0;
         this.s = initialValues.x0;
         this.t = initialValues.y0;
         this.u = initialValues.z0;
         this.v = initialValues.A0;
      }

      // Takes the text preferences from the system captioning settings when captioning is enabled.
      private void z(Context context) {
         // Acts only on SDK 23 and above, or on a thread that has a Looper. When the service is
         // missing or captioning is off, nothing changes. When the locale is null, s becomes 1088
         // but r keeps its earlier value.
         if (Util.SDK_INT >= 23 || Looper.myLooper() != null) {
            CaptioningManager captioningManager = (CaptioningManager)context.getSystemService("captioning");
            if (captioningManager != null && captioningManager.isEnabled()) {
               this.s = 1088;
               Locale preferredLocale = captioningManager.getLocale();
               if (preferredLocale != null) {
                  this.r = nvj.w(Util.getLocaleLanguageTag(preferredLocale));
               }
            }
         }

      }

      public n240.b x(String language) {
         // A null language sets r from an empty argument list, and any other value becomes the
         // only entry.
         return language == null?this.A(new String[0]):this.A(new String[]{language});
      }

      public n240.b A(String... languages) {
         nvj.a listBuilder = nvj.n();
         // Each language passes through Preconditions4.checkNotNull and
         // Util.normalizeLanguageCode, and the result replaces r entirely, in argument order.
         Object[] checkedLanguages = Preconditions4.checkNotNull(languages);
         int count = checkedLanguages.length;

         for(int index = 0; index < count; ++index) {
            String language = (String)checkedLanguages[index];
            listBuilder.a(Util.normalizeLanguageCode(Preconditions4.checkNotNull(language)));
         }

         this.r = listBuilder.g();
         return this;
      }

      public n240.b B(boolean t) {
         this.t = t;
         return this;
      }

      /**
       * Sets i, j and k together; D feeds in the current display mode's x and y for i and j.
       */
      public n240.b C(int i, int j, boolean k) {
         this.i = i;
         this.j = j;
         this.k = k;
         return this;
      }

      public n240.b D(Context context, boolean orientationMayChange) {
         Point displaySize = Util.getCurrentDisplayModeSize(context);
         return this.C(displaySize.x, displaySize.y, orientationMayChange);
      }

      /**
       * Each call creates a new n240 from the builder's current fields.
       */
      public n240 w() {
         return new n240(this);
      }

      public n240.b y(Context context) {
         // z is consulted only from SDK 19 upward, so older versions keep the default r and s.
         if (Util.SDK_INT >= 19) {
            this.z(context);
         }

         return this;
      }
   }
}
