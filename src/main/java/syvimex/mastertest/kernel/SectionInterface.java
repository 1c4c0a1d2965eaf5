/*
 * Name and description accessors implemented by Section.
 */
package syvimex.mastertest.kernel;

public interface SectionInterface
{
    void setName(String name);
    void setDescription(String description);
    
    String getName();
    String getDescription();
}
