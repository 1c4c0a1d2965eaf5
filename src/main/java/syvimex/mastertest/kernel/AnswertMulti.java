package syvimex.mastertest.kernel;

/**
 * Answer list used for MULTI_CHOISE_QUESTION; created by Question.setType.
 */
public class AnswertMulti extends Answerts
{
    private int[]               chosen      = null;
    
    public AnswertMulti()
    {
    }
    
    public AnswertMulti(Answerts answerts)
    {
        super(answerts);
    }
    
    public float getEstimation()
    {
        return 0.0f; //fixme
    }
}
