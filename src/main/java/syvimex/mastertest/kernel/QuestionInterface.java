package syvimex.mastertest.kernel;

public interface QuestionInterface
{
    /*
     * тип вопроса должен быть определен следующим образом:
     * 0 - single choise
     * 1 - multi choise
     * 2 - open question
     */
    void setID(int ID);
    /**
     * Values 0, 1 and 2 match Question's SINGLE_CHOISE_QUESTION, MULTI_CHOISE_QUESTION and
     * OPEN_QUESTION.
     */
    void setType(int type);
    void setSectionIndex(int sectionIndex);
    void setProblem(String problem);
    void setToughnees(float toughnees);
    void setExplanation(String explanation);
    
    int getID();
    int getType();
    int getSectionIndex();
    String getProblem();
    float getToughnees();
    String getExplanation();
    
    void copy(QuestionInterface question);
}
