/*
 * Accessors for one answer option; Choice.copy reads any implementation only through these
 * getters.
 */
package syvimex.mastertest.kernel;

public interface ChoiceInterface
{
    void setChoiceValue(String choiceValue);
    void setChoiceComment(String choiceComment);
    void setChoiceValudation(float choiceValudation);
    
    String getChoiceValue();
    String getChoiceComment();
    float getChoiceValudation();
}
