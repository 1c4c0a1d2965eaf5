package syvimex.mastertest.kernel;

/**
 * Answer list used for SINGLE_CHOISE_QUESTION; created by Question.setType.
 */
public class AnswertSingle extends Answerts
{
    private int                 chosen      = -1;
    
    public AnswertSingle()
    {
    }
    
    public AnswertSingle(Answerts answerts)
    {
        super(answerts);
    }
    
    public float getEstimation()
    {
        return 0.0f; //fixme
    }
}
