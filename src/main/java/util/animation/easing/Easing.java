/*
 * Provides easing curves as static double functions and as ready-made Function1<Double, Double>
 * objects, each taking a progress t and returning eased progress, with 0 mapping to 0 and 1 to 1.
 * The static initializer builds the quad to quint curves from the generic power helpers through a
 * shared INSTANCE, and wraps every other static method in a lambda stored in a matching field. The
 * bounce functions call the stored easeOutBounce object, so they need class initialization to have
 * finished. Curves such as back and elastic can return values outside [0, 1] for inputs inside it.
 */
package util.animation.easing;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import unnamed.Marker;

/**
 * Easing curves that map a progress value in [0, 1] to an eased progress value.
 */
public final class Easing {
   @NotNull
   public static final Function1<Double, Double> easeLinear = t -> easeLinear(t);
   @NotNull
   public static final Function1<Double, Double> linear = easeLinear;
   @NotNull
   public static final Easing INSTANCE;
   @NotNull
   public static final Function1<Double, Double> easeInQuad;
   @NotNull
   public static final Function1<Double, Double> easeOutQuad;
   @NotNull
   public static final Function1<Double, Double> easeInOutQuad;
   @NotNull
   public static final Function1<Double, Double> easeInCubic;
   @NotNull
   public static final Function1<Double, Double> easeOutCubic;
   @NotNull
   public static final Function1<Double, Double> easeInOutCubic;
   @NotNull
   public static final Function1<Double, Double> easeInQuart;
   @NotNull
   public static final Function1<Double, Double> easeOutQuart;
   @NotNull
   public static final Function1<Double, Double> easeInOutQuart;
   @NotNull
   public static final Function1<Double, Double> easeInQuint;
   @NotNull
   public static final Function1<Double, Double> easeOutQuint;
   @NotNull
   public static final Function1<Double, Double> easeInOutQuint;
   @NotNull
   public static final Function1<Double, Double> easeInSine;
   @NotNull
   public static final Function1<Double, Double> easeOutSine;
   @NotNull
   public static final Function1<Double, Double> easeInOutSine;
   @NotNull
   public static final Function1<Double, Double> easeInCirc;
   @NotNull
   public static final Function1<Double, Double> easeOutCirc;
   @NotNull
   public static final Function1<Double, Double> easeInOutCirc;
   @NotNull
   public static final Function1<Double, Double> easeInElastic;
   @NotNull
   public static final Function1<Double, Double> easeOutElastic;
   @NotNull
   public static final Function1<Double, Double> easeInOutElastic;
   @NotNull
   public static final Function1<Double, Double> easeInExpo;
   @NotNull
   public static final Function1<Double, Double> easeOutExpo;
   @NotNull
   public static final Function1<Double, Double> easeInOutExpo;
   @NotNull
   public static final Function1<Double, Double> easeInBack;
   @NotNull
   public static final Function1<Double, Double> easeOutBack;
   @NotNull
   public static final Function1<Double, Double> easeInOutBack;
   @NotNull
   public static final Function1<Double, Double> easeOutBounce;
   @NotNull
   public static final Function1<Double, Double> easeInBounce;
   @NotNull
   public static final Function1<Double, Double> easeInOutBounce;

   /**
    * Each instance getter returns the static field of the same name, giving the same object as
    * reading the field directly.
    */
   @Marker
   @NotNull
   public final Function1 getEaseLinear() {
      return easeLinear;
   }

   @Marker
   public static final double easeLinear(double t) {
      return t;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInQuad() {
      return easeInQuad;
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutQuad() {
      return easeOutQuad;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutQuad() {
      return easeInOutQuad;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInCubic() {
      return easeInCubic;
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutCubic() {
      return easeOutCubic;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutCubic() {
      return easeInOutCubic;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInQuart() {
      return easeInQuart;
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutQuart() {
      return easeOutQuart;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutQuart() {
      return easeInOutQuart;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInQuint() {
      return easeInQuint;
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutQuint() {
      return easeOutQuint;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutQuint() {
      return easeInOutQuint;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInSine() {
      return easeInSine;
   }

   @Marker
   public static final double easeInSine(double t) {
      // Scales t by a quarter turn of the cosine, so t = 1 gives 1 - cos(pi/2) = 1 and t = 0 gives
      // 0.
      return 1.0D - Math.cos(t * 3.141592653589793D / (double)2);
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutSine() {
      return easeOutSine;
   }

   @Marker
   public static final double easeOutSine(double t) {
      return Math.sin(t * 3.141592653589793D / (double)2);
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutSine() {
      return easeInOutSine;
   }

   @Marker
   public static final double easeInOutSine(double t) {
      // At t = 0.5 this gives -(cos(pi/2) - 1)/2 = 0.5, the curve's midpoint.
      return -(Math.cos(3.141592653589793D * t) - (double)1) / (double)2;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInCirc() {
      return easeInCirc;
   }

   @Marker
   public static final double easeInCirc(double t) {
      // For |t| > 1 the square root argument goes negative and Math.sqrt returns NaN.
      return 1.0D - Math.sqrt(1.0D - Math.pow(t, (double)2));
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutCirc() {
      return easeOutCirc;
   }

   @Marker
   public static final double easeOutCirc(double t) {
      return Math.sqrt(1.0D - Math.pow(t - 1.0D, (double)2));
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutCirc() {
      return easeInOutCirc;
   }

   @Marker
   public static final double easeInOutCirc(double t) {
      // Each half is the in or out circular curve squeezed into half the time and half the range;
      // both branches give 0.5 at t = 0.5.
      return t < 0.5D ? (1.0D - Math.sqrt(1.0D - Math.pow(2.0D * t, (double)2))) / (double)2 : (Math.sqrt(1.0D - Math.pow((double)-2 * t + (double)2, (double)2)) + 1.0D) / (double)2;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInElastic() {
      return easeInElastic;
   }

   @Marker
   public static final double easeInElastic(double t) {
      // The endpoints are returned as t itself because the formula does not land exactly on them;
      // at t = 0, for example, the power term is 2^-10 rather than 0.
      return t != 0.0D && t != 1.0D ? -Math.pow((double)2, (double)10 * t - (double)10) * Math.sin((10.0D * t - 10.75D) * 2.0943951023931953D) : t;
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutElastic() {
      return easeOutElastic;
   }

   @Marker
   public static final double easeOutElastic(double t) {
      // The exponential factor shrinks from 1 toward 2^-10 as t rises, so the oscillation around 1
      // dies down; the guard returns exact 0 and 1.
      return t != 0.0D && t != 1.0D ? Math.pow((double)2, -(double)10 * t) * Math.sin((10.0D * t - 0.75D) * 2.0943951023931953D) + 1.0D : t;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutElastic() {
      return easeInOutElastic;
   }

   @Marker
   public static final double easeInOutElastic(double t) {
      // Both branches use the same phase offset, and the power term peaks at 1 where t reaches
      // 0.5, so the oscillation is largest near the middle.
      return t != 0.0D && t != 1.0D ? (t < 0.5D ? -(Math.pow((double)2, (double)20 * t - (double)10) * Math.sin((20.0D * t - 11.125D) * 1.3962634015954636D)) / (double)2 : Math.pow((double)2, -(double)20 * t + (double)10) * Math.sin((20.0D * t - 11.125D) * 1.3962634015954636D) / (double)2 + 1.0D) : t;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInExpo() {
      return easeInExpo;
   }

   @Marker
   public static final double easeInExpo(double t) {
      // Without the guard t = 0 would give 2^-10, about 0.000977, instead of 0.
      return t != 0.0D ? Math.pow((double)2, (double)10 * t - (double)10) : t;
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutExpo() {
      return easeOutExpo;
   }

   @Marker
   public static final double easeOutExpo(double t) {
      // Without the guard t = 1 would give 1 - 2^-10, about 0.999023, instead of 1.
      return t != 1.0D ? 1.0D - Math.pow((double)2, -(double)10 * t) : t;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutExpo() {
      return easeInOutExpo;
   }

   @Marker
   public static final double easeInOutExpo(double t) {
      return t != 0.0D && t != 1.0D ? (t < 0.5D ? Math.pow((double)2, (double)20 * t - (double)10) / (double)2 : (2.0D - Math.pow((double)2, -(double)20 * t + (double)10)) / (double)2) : t;
   }

   @Marker
   @NotNull
   public final Function1 getEaseInBack() {
      return easeInBack;
   }

   @Marker
   public static final double easeInBack(double t) {
      // The two coefficients differ by exactly 1, so t = 1 gives 1; at t = 0.5 the result is
      // 0.3376975 - 0.425395 = -0.0876975, a dip below the start before rising.
      return 2.70158D * Math.pow(t, (double)3) - 1.70158D * Math.pow(t, (double)2);
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutBack() {
      return easeOutBack;
   }

   @Marker
   public static final double easeOutBack(double t) {
      // Mirrors easeInBack about the end: t = 0 gives 1 - 2.70158 + 1.70158 = 0, and values just
      // before t = 1 overshoot above 1.
      return 1.0D + 2.70158D * Math.pow(t - 1.0D, (double)3) + 1.70158D * Math.pow(t - 1.0D, (double)2);
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutBack() {
      return easeInOutBack;
   }

   @Marker
   public static final double easeInOutBack(double t) {
      // At t = 0.5 the second branch gives (1 * (-3.5949095 + 2.5949095) + 2)/2 = 0.5, and the
      // first branch tends to the same value, so the halves join without a jump.
      return t < 0.5D ? Math.pow(2.0D * t, (double)2) * (7.189819D * t - 2.5949095D) / (double)2 : (Math.pow(2.0D * t - 2.0D, (double)2) * (3.5949095D * (2.0D * t - 2.0D) + 2.5949095D) + (double)2) / (double)2;
   }

   @Marker
   @NotNull
   public final Function1 getEaseOutBounce() {
      return easeOutBounce;
   }

   @Marker
   public static final double easeOutBounce(double t) {
      double mag1 = 7.5625D;
      double mag2 = 2.75D;
      // Four parabolic arcs split at 1/2.75, 2/2.75 and 2.5/2.75, each lifted to peak at 0.75,
      // 0.9375 and 0.984375. Example: t = 0.5 falls in the second arc, giving 7.5625 * (0.5 -
      // 1.5/2.75)^2 + 0.75 = 7.5625/484 + 0.75 = 0.765625.
      return t < 1.0D / mag2 ? mag1 * Math.pow(t, (double)2) : (t < 2.0D / mag2 ? mag1 * Math.pow(t - 1.5D / mag2, (double)2) + 0.75D : (t < 2.5D / mag2 ? mag1 * Math.pow(t - 2.25D / mag2, (double)2) + 0.9375D : mag1 * Math.pow(t - 2.625D / mag2, (double)2) + 0.984375D));
   }

   @Marker
   @NotNull
   public final Function1 getEaseInBounce() {
      return easeInBounce;
   }

   @Marker
   public static final double easeInBounce(double t) {
      // Calls the easeOutBounce field rather than the static method, so it relies on the static
      // block having assigned that field.
      return 1.0D - easeOutBounce.invoke(1.0D - t);
   }

   @Marker
   @NotNull
   public final Function1 getEaseInOutBounce() {
      return easeInOutBounce;
   }

   @Marker
   public static final double easeInOutBounce(double t) {
      double eased;
      // Each half reuses easeOutBounce on doubled time. Example: t = 0.25 gives 1 - 2 * 0.25 =
      // 0.5, easeOutBounce(0.5) = 0.765625, result (1 - 0.765625)/2 = 0.1171875.
      if (t < 0.5D) {
         eased = (1.0D - easeOutBounce.invoke(1.0D - 2.0D * t)) / (double)2;
      } else {
         eased = (1.0D + easeOutBounce.invoke(2.0D * t - 1.0D)) / (double)2;
      }

      return eased;
   }

   @Marker
   public static final double powIn(double power, double t) {
      return Math.pow(t, power);
   }

   @Marker
   public static final double powOut(double power, double t) {
      return 1.0D - Math.pow(1.0D - t, power);
   }

   @Marker
   public final Function1 easeInPow(double power) {
      // The returned function casts its argument to Double, so a non-Double argument throws
      // ClassCastException and null throws NullPointerException on unboxing.
      return t -> powIn(power, (Double) t);
   }

   @Marker
   public final Function1 easeOutPow(double power) {
      return t -> powOut(power, (Double) t);
   }

   @Marker
   public final Function1 easeInOutPow(double power) {
      return t -> powInOut(power, (Double) t);
   }

   /** The curve animations take when given none. */
   public static Function1<Double, Double> defaultEasing() {
      // Returns the easeLinear object itself, so callers comparing by reference see the same
      // instance as easeLinear and linear.
      return easeLinear;
   }

   @Marker
   public Easing() {
   }

   @Marker
   public static final double powInOut(double power, double t) {
      // The factor 2^(power - 1) makes the first half reach 0.5 at t = 0.5, matching the second
      // branch there; with power 3 and t = 0.25 it gives 4 * 0.015625 = 0.0625.
      return t < (double)0.5F ? Math.pow((double)2, power - (double)1) * Math.pow(t, power) : 1.0D - Math.pow(-2.0D * t + 2.0D, power) / (double)2;
   }

   static {
      // Order inside this block matters only for INSTANCE: it must exist before the power curves
      // are built from it.
      Easing instance = new Easing();
      INSTANCE = instance;
      easeInQuad = instance.easeInPow(2.0D);
      easeOutQuad = instance.easeOutPow(2.0D);
      easeInOutQuad = instance.easeInOutPow(2.0D);
      easeInCubic = instance.easeInPow(3.0D);
      easeOutCubic = instance.easeOutPow(3.0D);
      easeInOutCubic = instance.easeInOutPow(3.0D);
      easeInQuart = instance.easeInPow(4.0D);
      easeOutQuart = instance.easeOutPow(4.0D);
      easeInOutQuart = instance.easeInOutPow(4.0D);
      easeInQuint = instance.easeInPow(5.0D);
      easeOutQuint = instance.easeOutPow(5.0D);
      easeInOutQuint = instance.easeInOutPow(5.0D);
      // The remaining curves wrap static methods; easeOutBounce is assigned before the bounce
      // variants that call it, though they read it only when invoked.
      easeInSine = t -> easeInSine(t);
      easeOutSine = t -> easeOutSine(t);
      easeInOutSine = t -> easeInOutSine(t);
      easeInCirc = t -> easeInCirc(t);
      easeOutCirc = t -> easeOutCirc(t);
      easeInOutCirc = t -> easeInOutCirc(t);
      easeInElastic = t -> easeInElastic(t);
      easeOutElastic = t -> easeOutElastic(t);
      easeInOutElastic = t -> easeInOutElastic(t);
      easeInExpo = t -> easeInExpo(t);
      easeOutExpo = t -> easeOutExpo(t);
      easeInOutExpo = t -> easeInOutExpo(t);
      easeInBack = t -> easeInBack(t);
      easeOutBack = t -> easeOutBack(t);
      easeInOutBack = t -> easeInOutBack(t);
      easeOutBounce = t -> easeOutBounce(t);
      easeInBounce = t -> easeInBounce(t);
      easeInOutBounce = t -> easeInOutBounce(t);
   }
}
