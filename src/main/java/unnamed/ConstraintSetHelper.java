package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * The constraint set the editors animate their filter list with.
 */
public class ConstraintSetHelper extends ConstraintSet {
}
