package app.fragmentcallbacks;

/**
 * Declares nothing of its own beyond extending b.m.a.h_2.
 */
public abstract class AbstractMatchPage extends b.m.a.h_2
{
}
