/*
 * Runs symbol-table preparation on a parsed CD and asks the language's file-name visitor for the
 * target path. It then writes one line per type entry of the model's namespace, each followed by
 * that type's fields, methods and association ends, and hands the finished file to the root. The
 * helpers list and names turn collections into the comma-separated or "-" form that every line
 * uses.
 */
package mc.umlp.cd.ets.workflows;

import interfaces2.ISTEntry;
import interfaces2.helper.modelnamequalifying.CreateModelNameFileVisitor;
import interfaces2.namespaces.NameSpace;
import interfaces2.workflows.PrepareCheckWorkflow;

import java.util.*;

import mc.*;
import mc.ast.AbstractVisitor;
import mc.helper.*;
import mc.umlp.cd._tool.CDRoot;
import mc.umlp.cd.ets.entries.*;

/**
 * Writes the exported interface of a model, one entry per line, to the file that the language's
 * CreateModelNameFile client names:
 * "type name flags superclasses interfaces", "field name type",
 * "method name returnType visibility flags type:param,... exceptions",
 * "assoc role target cardinality assocName"; lists are comma-separated, "-" is empty.
 */
public class CDCreateExportedInterfaceWorkflow extends DSLWorkflow<CDRoot> {

  protected GenerationLanguage language;

  public CDCreateExportedInterfaceWorkflow(Class<CDRoot> responsibleClass, GenerationLanguage language) {
    super(responsibleClass);
    this.language = language;
  }

  @Override
  public void run(CDRoot root) {
    // When preparation gives null, no file is made and nothing is added to the root.
    if (PrepareCheckWorkflow.prepare(root, language) == null) {
      return;
    }
    CreateModelNameFileVisitor fileClient = language.getCreateModelNameFileClient();
    AbstractVisitor.run(fileClient, root.getAst());
    String path = fileClient.getFileName();
    // For "p/Shop.cdsym" the split gives folder "p/" and name "Shop.cdsym"; with no slash,
    // lastIndexOf gives -1, so the folder is "" and the name is the whole path.
    GeneratedFile file = new GeneratedFile(path.substring(0, path.lastIndexOf('/') + 1),
        path.substring(path.lastIndexOf('/') + 1), GeneratedFile.WriteTime.IMMEDIATELY);
    IndentPrinter p = file.getContent();
    for (ISTEntry e : NameSpace.of(root.getAst()).getEntries()) {
      // Every namespace entry is cast to CDTypeEntry, so an entry of another kind would throw
      // ClassCastException here.
      CDTypeEntry type = (CDTypeEntry) e;
      p.println("type " + type.getName() + " " + list(type.getFlags()) + " "
          + names(type.getSuperClasses()) + " " + names(type.getInterfaces()));
      for (CDFieldEntry field : type.getFields()) {
        p.println("field " + field.getName() + " " + field.getType().getName());
      }
      for (CDMethodEntry method : type.getMethods()) {
        // Each parameter becomes type:name, so a method with parameters (int count, String s)
        // lists "int:count,String:s".
        List<String> parameters = method.getParameters().stream().map(a -> a.getType().getName() + ":" + a.getName())
            .toList();
        p.println("method " + method.getName() + " " + method.getReturnType().getName() + " "
            + method.getVisibility() + " " + list(method.getFlags()) + " " + list(parameters) + " "
            + names(method.getExceptions()));
      }
      for (CDAssociationEntry end : type.getAssociations()) {
        // A cardinality of exactly one prints as "1..1", and an unnamed association prints "-" in
        // its last field.
        p.println("assoc " + end.getRole() + " " + end.getTargetType().getName() + " "
            + end.getTargetCardinality().getLower() + ".." + end.getTargetCardinality().getUpper() + " "
            + (end.getAssocName() == null ? "-" : end.getAssocName()));
      }
    }
    root.addFile(file);
  }

  protected String names(List<CDTypeEntry> types) {
    return list(types.stream().map(CDTypeEntry::getName).toList());
  }

  /**
   * An empty collection gives "-", so every line keeps a fixed number of space-separated fields.
   */
  protected String list(Collection<String> items) {
    return items.isEmpty() ? "-" : String.join(",", items);
  }
}
