package unnamed;

import com.romainpiel.shimmer.Shimmer;

/**
 * The shimmer of the promo texts: Shimmer's own animator.
 */
public class ShimmerAnimator extends Shimmer {
}
