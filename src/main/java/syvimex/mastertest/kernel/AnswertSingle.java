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
    
    /**
     * Индекс выбранного ответа; -1 - ответ не выбран
     */
    public void setChosen(int chosen)
    {
        this.chosen = chosen;
    }
    
    /**
     * Правильность выбранного ответа, 0 если ответ не выбран.
     */
    public float getEstimation()
    {
        if(chosen == -1)
            return 0.0f;
        return getChoice(chosen).getChoiceValudation();
    }
}
