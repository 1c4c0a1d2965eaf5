package syvimex.mastertest.kernel;

/**
 * Answer list used for OPEN_QUESTION; created by Question.setType.
 */
public class AnswertOpen extends Answerts
{
    private String              chosen      = null;
    
    public AnswertOpen()
    {
    }
    
    public AnswertOpen(Answerts answerts)
    {
        super(answerts);
    }
    
    public float getEstimation()
    {
        return 0.0f; //fixme
    }
}
