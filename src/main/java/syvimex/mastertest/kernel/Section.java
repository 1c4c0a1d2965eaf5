/*
 * A named test section with a description; Test keeps its sections in a Sections list.
 */
package syvimex.mastertest.kernel;

public class Section implements SectionInterface
{
    /**
     * Both fields stay null until their setters run; after that a null argument is stored as an
     * empty string.
     */
    private String              name;
    private String              description;

    public void setName(String name)
    {
        if(name!=null)
            this.name = new String(name);
        else
            this.name = new String();
        
    }
    
    public void setDescription(String description)
    {
        if(description!=null)
            this.description = new String(description);
        else
            this.description = new String();
        
    }
    
    public String getName()
    {
        return(name);
    }
    
    public String getDescription()
    {
        return(description);
    }
}
