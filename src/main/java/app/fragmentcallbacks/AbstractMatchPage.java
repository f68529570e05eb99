package app.fragmentcallbacks;

import androidx.fragment.app.Fragment;

/**
 * Declares nothing of its own beyond extending Fragment.
 */
public abstract class AbstractMatchPage extends Fragment
{
}
