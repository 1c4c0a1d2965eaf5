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
    
    /**
     * Индексы выбранных ответов
     */
    public void setChosen(int[] chosen)
    {
        this.chosen = chosen;
    }
    
    /**
     * Сумма правильности выбранных ответов, делённая на сумму правильности всех ответов. 0 если
     * ничего не выбрано или выбран хотя бы один неправильный ответ (правильность 0).
     */
    public float getEstimation()
    {
        if((chosen == null) || (chosen.length == 0))
            return 0.0f;
        float sum = 0.0f;
        for(int i = 0; i < chosen.length; i++)
        {
            if(getChoice(chosen[i]).getChoiceValudation() == 0)
                return 0.0f;
            sum += getChoice(chosen[i]).getChoiceValudation();
        }
        float all = 0.0f;
        for(int i = 0; i < getSize(); i++)
            all += getChoice(i).getChoiceValudation();
        if(all == 0)
            return 0.0f;
        return sum / all;
    }
}
