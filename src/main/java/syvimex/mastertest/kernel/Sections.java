/*
 * Typed wrapper over LinkedListActive for Section objects; the getters cast what getObject returns
 * back to Section, and Test owns one instance.
 */
package syvimex.mastertest.kernel;

import syvimex.util.LinkedListActive;

public class Sections extends LinkedListActive
{
    public void add(Section section)
    {
        super.add(section);
    }
    
    public void incert(Section section)
    {
        super.incert(section);
    }
    
    public Section getSection(int i)
    {
        return ((Section)super.getObject(i));
    }

    public Section getSection()
    {
        return ((Section)super.getObject());
    }
}
