/*
 * Models one test question: its ID, section index, problem text, toughnees, explanation and an
 * Answerts list whose class follows the question type. answert starts null and only setType
 * creates it, so getAnswerts returns null until setType has run; choices are then added to that
 * list, and its getEstimation scores what the user chose.
 */
package syvimex.mastertest.kernel;

public class Question implements QuestionInterface
{
    /**
     * Type codes; setType maps 0 to AnswertSingle, 1 to AnswertMulti and 2 to OpenAnswert's class
     * AnswertOpen.
     */
    public static final int    SINGLE_CHOISE_QUESTION  = 0;
    public static final int    MULTI_CHOISE_QUESTION   = 1;
    public static final int    OPEN_QUESTION           = 2;
    
    private int                 ID;
    private int                 type;
    private int                 sectionIndex;
    /**
     * problem and explanation start empty, and their setters store null as an empty string.
     */
    private String              problem                 = new String();
    private float               toughnees;
    private String              explanation             = new String();
    private Answerts            answert;
    
    public void setID(int ID)
    {
        this.ID = ID;
    }
    
    /**
     * On a fresh question this creates an empty list of the matching class; once a list exists,
     * the new list is built from the old one, so switching from 0 to 1 turns an AnswertSingle into
     * an AnswertMulti constructed from it. A code other than 0, 1 or 2 leaves answert as it was
     * but is still stored in type.
     */
    public void setType(int type)
    {
        if(this.answert == null)
        {
            switch(type)
            {
                case SINGLE_CHOISE_QUESTION:
                    this.answert = new AnswertSingle();
                    break;
                case MULTI_CHOISE_QUESTION:
                    this.answert = new AnswertMulti();
                    break;
                case OPEN_QUESTION:
                    this.answert = new AnswertOpen();
                    break;
            }
        }
        else
            {
                switch(type)
                {
                    case SINGLE_CHOISE_QUESTION:
                        this.answert = new AnswertSingle(this.answert);
                    break;
                    case MULTI_CHOISE_QUESTION:
                        this.answert = new AnswertMulti(this.answert);
                    break;
                    case OPEN_QUESTION:
                        this.answert = new AnswertOpen(this.answert);
                    break;
                }
            }
        this.type = type;
    }

    public void setSectionIndex(int sectionIndex)
    {
        this.sectionIndex = sectionIndex;
    }
    
    public void setProblem(String problem)
    {
        if(problem!=null)
            this.problem = new String(problem);
        else
            this.problem = new String();
        
    }
    
    public void setToughnees(float toughnees)
    {
        this.toughnees = toughnees;
    }
    
    public void setExplanation(String explanation)
    {
        if(explanation!=null)
            this.explanation = new String(explanation);
        else
            this.explanation = new String();
    }
    
    public int getID()
    {
        return(ID);
    }
    
    public int getType()
    {
        return(type);
    }

    public int getSectionIndex()
    {
        return(sectionIndex);
    }
    
    public String getProblem()
    {
        return(problem);
    }
    
    public float getToughnees()
    {
        return(toughnees);
    }
    
    public String getExplanation()
    {
        return(explanation);
    }
    
    public Answerts getAnswerts()
    {
        return(answert);
    }
    
    /**
     * Copies the ID, section index, type and texts; setType gives this question its own list for
     * the source's type, but no choices are taken from the source.
     */
    public void copy(QuestionInterface question)
    {
        setID(question.getID());
        setSectionIndex(question.getSectionIndex());
        setType(question.getType());
        setProblem(question.getProblem());
        setToughnees(question.getToughnees());
        setExplanation(question.getExplanation());
    }
}
