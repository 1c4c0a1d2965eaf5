/*
 * Represents a whole exam: metadata values, a list of Question objects held in the inherited
 * LinkedListActive, and a separate Sections list. Questions go in through add or incert and come
 * back through getQuestion, while sections are reached through getSections. saveToFile passes the
 * whole object to XMLExamGenerator to write it to a file, and copy transfers only the metadata
 * that TestInterface declares.
 */
package syvimex.mastertest.kernel;

import java.io.IOException;

import syvimex.mastertest.util.XMLExamGenerator;
import syvimex.util.LinkedListActive;

public class Test extends LinkedListActive implements TestInterface
{
    /**
     * All string fields start empty and every setter stores null as an empty string, so the string
     * getters never return null.
     */
    private String               name                 = new String();
    private String               description          = new String();
    /**
     * duration and passPersentage default to 0 and are stored as given, with no range check.
     */
    private int                  duration;
    private double               passPersentage;
    private String               instructions         = new String();
    private String               version              = new String();
    private String               author               = new String();
    private String               authorDescriptons    = new String();
    private String               authorEmail          = new String();
    private String               authorURL            = new String();
    private String               title                = new String();
    
    /**
     * Sections live in their own list, apart from the questions kept in the inherited list.
     */
    private Sections             sections             = new Sections();
    
    /**
     * Creates an XMLExamGenerator and sets its compression flag from compress, then calls the
     * static generateXMLExam with this test and the file name; an IOException from writing reaches
     * the caller.
     */
    public void saveToFile(String nameFile, boolean compress)throws IOException
    {
        XMLExamGenerator xmlExamGenerator = new XMLExamGenerator();
        xmlExamGenerator.setCompretion(compress);
        XMLExamGenerator.generateXMLExam(this, nameFile);
    }
    
    public void setExamName(String name)
    {
        if(name!=null)
            this.name = new String(name);
        else
            this.name = new String();
    }

    public void setExamDescription(String description)
    {
        if(description!=null)
            this.description = new String(description);
        else
            this.description = new String();
    }

    public void setExamDuration(int duration)
    {
        this.duration = duration;
    }

    public void setExamPassPersentage(double passPersentage)
    {
        this.passPersentage = passPersentage;
    }

    public void setExamInstructions(String instructions)
    {
        if(instructions!=null)
            this.instructions = new String(instructions);
        else
            this.instructions = new String();
    }

    public void setExamVersion(String version)
    {
        if(version!=null)
            this.version = new String(version);
        else
            this.version = new String();
    }

    public void setExamAuthor(String author)
    {
        if(author!=null)
            this.author = new String(author);
        else
            this.author = new String();
    }

    public void setExamAuthorDescriptons(String authorDescriptons)
    {
        if(authorDescriptons!=null)
            this.authorDescriptons = new String(authorDescriptons);
        else
            this.authorDescriptons = new String();
    }

    public void setExamAuthorEmail(String authorEmail)
    {
        if(authorEmail!=null)
            this.authorEmail = new String(authorEmail);
        else
            this.authorEmail = new String();
    }

    public void setExamAuthorURL(String authorURL)
    {
        if(authorURL!=null)
            this.authorURL = new String(authorURL);
        else
            this.authorURL = new String();
    }

    public void setExamTitle(String title)
    {
        if(title!=null)
            this.title = new String(title);
        else
            this.title = new String();
    }

    public String getExamName()
    {
        return(name);
    }

    public String getExamDescription()
    {
        return(description);
    }

    public int getExamDuration()
    {
        return(duration);
    }

    public double getExamPassPersentage()
    {
        return(passPersentage);
    }

    public String getExamInstructions()
    {
        return(instructions);
    }

    public String getExamVersion()
    {
        return(version);
    }

    public String getExamAuthor()
    {
        return(author);
    }

    public String getExamAuthorDescriptons()
    {
        return(authorDescriptons);
    }

    public String getExamAuthorEmail()
    {
        return(authorEmail);
    }

    public String getExamAuthorURL()
    {
        return(authorURL);
    }

    public String getExamTitle()
    {
        return(title);
    }

    /**
     * getQuestion casts whatever the inherited list returns to Question, so any other object
     * stored in this list would fail that cast when read.
     */
    public void add(Question question)
    {
        super.add(question);
    }
    
    public void incert(Question question)
    {
        super.incert(question);
    }
    
    public Question getQuestion(int i)
    {
        return ((Question)super.getObject(i));
    }

    public Question getQuestion()
    {
        return ((Question)super.getObject());
    }

    public Sections getSections()
    {
       return (sections); 
    }
    
    /**
     * Copies the eleven metadata values through the setters, so nulls from the source become empty
     * strings; the source's questions and sections are not copied and this test keeps its own.
     */
    public void copy(TestInterface test)
    {
        setExamName(test.getExamName());
        setExamDescription(test.getExamDescription());
        setExamDuration(test.getExamDuration());
        setExamPassPersentage(test.getExamPassPersentage());
        setExamInstructions(test.getExamInstructions());
        setExamVersion(test.getExamVersion());
        setExamAuthor(test.getExamAuthor());
        setExamAuthorDescriptons(test.getExamAuthorDescriptons());
        setExamAuthorEmail(test.getExamAuthorEmail());
        setExamAuthorURL(test.getExamAuthorURL());
        setExamTitle(test.getExamTitle());
    }
}
