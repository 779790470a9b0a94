package mc.umlp.ocl.codegen.visitors;

import java.util.List;

import mc.umlp.ocl.codegen.configuration.CodegenConfiguration;
import mc.umlp.ocl.codegen.infrastructure.OCLImportResults;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;

/**
 * Collects the CD classes that the OCL uses, like OCLClassesVisitor, and gives the imports that
 * the generated code needs.
 */
public class OCLImportVisitor extends OCLClassesVisitor {

  protected CodegenConfiguration config;

  protected List<String> implicitImports;

  public OCLImportVisitor(CodegenConfiguration config, List<String> implicitImports) {
    this.config = config;
    this.implicitImports = implicitImports;
  }

  /** The implicit imports, the configuration's, then each used class that no import covers. */
  public OCLImportResults getImportResults() {
    OCLImportResults results = new OCLImportResults();
    // Insertion order is kept, so implicit imports come first, as in [p.Shop.*, java.util.*].
    implicitImports.forEach(results::addImport);
    config.getRuntimeImports().forEach(results::addImport);
    for (OCLTypeEntry type : getClassesResults().getClasses()) {
      // A wildcard import of the class's model makes a single-type import unnecessary; only the
      // exact text "model.*" counts.
      if (!results.contains(type.getModelName() + ".*")) {
        results.addImport(type.getName());
      }
    }
    return results;
  }
}
