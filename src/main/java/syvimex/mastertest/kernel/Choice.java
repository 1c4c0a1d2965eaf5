/*
 * Holds one answer option: its text, a comment and a float weight that the Answerts subclasses
 * return or sum as the score of a chosen answer.
 */
package syvimex.mastertest.kernel;

public class Choice implements ChoiceInterface
{
    /**
     * The text fields start empty and each setter stores null as an empty string, so the getters
     * never return null.
     */
    private String              choiceValue         = new String();
    private String              choiceComment       = new String();
    private float               choiceValudation;
    
    public void setChoiceValue(String choiceValue)
    {
        if(choiceValue!=null)
            this.choiceValue = new String(choiceValue);
        else
            this.choiceValue = new String();
            
        
    }
    
    public void setChoiceComment(String choiceComment)
    {
        if(choiceComment!=null)
            this.choiceComment = new String(choiceComment);
        else
            this.choiceComment = new String();
    }
    
    public void setChoiceValudation(float choiceValudation)
    {
        this.choiceValudation = choiceValudation;
    }
    
    public String getChoiceValue()
    {
        return(choiceValue);
    }
    
    public String getChoiceComment()
    {
        return(choiceComment);
    }
    
    public float getChoiceValudation()
    {
        return(choiceValudation);
    }
    
    /**
     * Copies all three values through the setters, so a null text from the source also becomes an
     * empty string here.
     */
    public void copy(ChoiceInterface choice)
    {
        setChoiceValue(choice.getChoiceValue());
        setChoiceComment(choice.getChoiceComment());
        setChoiceValudation(choice.getChoiceValudation());
    }
}
