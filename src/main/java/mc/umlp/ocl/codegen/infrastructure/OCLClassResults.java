/*
 * Gathers type entries into a list where no two entries share a name, kept in the order they were
 * first added. addClass and addClasses enforce that rule, while setClasses replaces the whole list
 * without checking names. getClasses returns the internal list itself, not a copy.
 */
package mc.umlp.ocl.codegen.infrastructure;

import java.util.ArrayList;
import java.util.List;

import mc.umlp.ocl.ets.entries.OCLTypeEntry;

public class OCLClassResults {

    /**
     * The resolved classes.
     */
    private List<OCLTypeEntry> classes = new ArrayList<OCLTypeEntry>();

    public List<OCLTypeEntry> getClasses()
    {
        return classes;
    }

    public void addClass(OCLTypeEntry cl)
    {
        // Each add does a linear scan of the list. An entry whose name is already present is
        // dropped, so the first entry added under a name is the one kept.
        boolean contains = false;
        for(OCLTypeEntry t : classes)
        {
            if (t.getName().equals(cl.getName()))
            {
                contains = true;
            }
        }

        if (!contains)
        {
            classes.add(cl);
        }
    }

    public void addClasses(List<OCLTypeEntry> classes)
    {
        for (OCLTypeEntry cl : classes)
        {
            addClass(cl);
        }
    }

    public void setClasses(List<OCLTypeEntry> classes)
    {
        this.classes = new ArrayList<OCLTypeEntry>();
        this.classes.addAll(classes);
    }
}
