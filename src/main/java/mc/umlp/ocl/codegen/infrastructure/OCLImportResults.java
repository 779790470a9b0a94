/*
 * Keeps requested imports in insertion order without duplicates, judged by their text; addImport
 * scans the list first, so adding one name twice keeps a single entry.
 */
package mc.umlp.ocl.codegen.infrastructure;

import java.util.*;

public class OCLImportResults {

  private List<OCLTypeImportRequest> imports = new ArrayList<>();

  public List<OCLTypeImportRequest> getImports() {
    return imports;
  }

  public boolean contains(String importName) {
    return imports.stream().anyMatch(i -> i.toString().equals(importName));
  }

  public void addImport(String importName) {
    if (!contains(importName)) {
      imports.add(new OCLTypeImportRequest(importName));
    }
  }
}
