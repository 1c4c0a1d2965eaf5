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
    
    /**
     * Введённый текст ответа
     */
    public void setChosen(String chosen)
    {
        this.chosen = chosen;
    }
    
    /**
     * Правильность первого ответа, значение которого совпадает с введённым текстом без учёта
     * регистра и пробелов по краям; 0 если совпадений нет или ничего не введено.
     */
    public float getEstimation()
    {
        if((chosen == null) || (chosen.trim().length() == 0))
            return 0.0f;
        for(int i = 0; i < getSize(); i++)
            if(getChoice(i).getChoiceValue().trim().equalsIgnoreCase(chosen.trim()))
                return getChoice(i).getChoiceValudation();
        return 0.0f;
    }
}
