/*
 * Base list of Choice objects for one question, kept in a LinkedListActive; each subclass turns
 * the chosen answers into a score through getEstimation.
 */
package syvimex.mastertest.kernel;

import syvimex.util.LinkedListActive;

public abstract class Answerts extends LinkedListActive
{
    public Answerts()
    {
    }
    
    /**
     * Question.setType calls this to build an answer list of another type from the list the
     * question already has.
     */
    public Answerts(Answerts answerts)
    {
        super(answerts);
    }
    
    public void add(Choice choice)
    {
        super.add(choice);
    }
    
    public void incert(Choice choice)
    {
        super.incert(choice);
    }
    
    public Choice getChoice(int i)
    {
        return ((Choice)super.getObject(i));
    }
    
    public Choice getChoice()
    {
        return ((Choice)super.getObject());
    }
    
    public abstract float getEstimation();
}
