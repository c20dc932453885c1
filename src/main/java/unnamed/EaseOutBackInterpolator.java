/*
 * Ease-out with overshoot: with u = input - 1 and tension k, f = (u(1+k) + k)u² + 1, so f(0) = 0
 * and f(1) = 1; k > 0 overshoots past 1 near the end, and k = 0 gives a plain cubic.
 */
package unnamed;

import android.view.animation.Interpolator;

public class EaseOutBackInterpolator implements Interpolator
{
  private float tension = 0.5F;

  public void clearTension()
  {
    this.tension = 0.0F;
  }

  public void setTension(int value)
  {
    this.tension = value > 0 ? 0.5F / value : 0.5F;
  }

  public float getInterpolation(float input)
  {
    float t = input - 1.0F;
    float onePlusTension = 1.0F + this.tension;
    return (t * onePlusTension + this.tension) * (t * t) + 1.0F;
  }
}
