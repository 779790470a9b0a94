// Stand-in for the framework: the command line that runs a language's workflows on model files.
package mc;

import interfaces2.helper.SymbolTableInterface;
import interfaces2.helper.modelnamequalifying.ModelNameQualifierClient;
import interfaces2.language.LanguageFamily;
import interfaces2.loaders.STEntryDeserializer;
import interfaces2.workflows.PrepareCheckWorkflow;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import mc.helper.GeneratedFile;
import mc.refactoring.RefactoringVisitor;

public class GenerationTool {

  public static final String USAGE =
      "Usage: [-o OUT] [-mp DIR]... -workflow <language> <unit> [-workflow <language> <unit>]... FILE...";

  protected String out = "out";

  protected List<String> modelPath = new ArrayList<>();

  protected List<String[]> workflows = new ArrayList<>();

  protected List<String> files = new ArrayList<>();

  protected boolean argumentsValid;

  protected LanguageFamily languages;

  protected ConsoleErrorDelegator errors = new ConsoleErrorDelegator();

  protected IModelloader modelloader;

  public GenerationTool(String[] args) {
    argumentsValid = true;
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals("-o") && i + 1 < args.length) {
        out = args[++i];
      } else if (args[i].equals("-mp") && i + 1 < args.length) {
        modelPath.add(args[++i]);
      } else if (args[i].equals("-workflow") && i + 2 < args.length) {
        workflows.add(new String[] {args[++i], args[++i]});
      } else if (args[i].startsWith("-")) {
        argumentsValid = false;
      } else {
        files.add(args[i]);
      }
    }
    argumentsValid &= !files.isEmpty() && !workflows.isEmpty();
  }

  public void setLanguages(LanguageFamily languages) {
    this.languages = languages;
  }

  public void init() {
    MCG.setErrorDelegator(errors);
    List<String> path = new ArrayList<>(modelPath);
    path.add(out);
    List<ModelNameQualifierClient> qualifiers = new ArrayList<>();
    List<STEntryDeserializer> deserializers = new ArrayList<>();
    for (GenerationLanguage language : languages.getLanguages()) {
      qualifiers.addAll(language.getModelNameQualifierClients());
      deserializers.addAll(language.getILanguage().getDeserializers());
    }
    modelloader = new Modelloader(path, qualifiers, deserializers);
  }

  public void run() {
    if (!argumentsValid) {
      System.err.println(USAGE);
      return;
    }
    for (String file : files) {
      errors.setFilename(file);
      process(file);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  protected void process(String file) {
    GenerationLanguage language = null;
    for (GenerationLanguage l : languages.getLanguages()) {
      if (file.endsWith("." + l.getFileEnding())) {
        language = l;
      }
    }
    if (language == null) {
      errors.addError("0xA1001 No language for the file ending of " + file);
      return;
    }
    DSLRoot<?> root;
    try {
      root = language.getRootFactory(() -> modelloader, errors, "UTF-8").create(file);
    } catch (Exception e) {
      errors.addError("0xA1002 Cannot read " + file + ": " + e);
      return;
    }
    for (String[] workflow : workflows) {
      if (root == null || root.hasFatalError()) {
        return;
      }
      Class<?> rootClass = language.getRootClass(workflow[0]);
      DSLWorkflow unit = language.getExecutionUnit(workflow[1]);
      RefactoringVisitor refactoring = language.getRefactoring(workflow[1]);
      if (rootClass == null || !rootClass.isInstance(root)) {
        errors.addError("0xA1003 Unknown language " + workflow[0]);
      } else if (unit != null) {
        unit.run(root);
      } else if (refactoring != null) {
        refactor(language, root, refactoring, file);
      } else {
        errors.addError("0xA1004 Unknown workflow " + workflow[1]);
      }
    }
    write(root.getFiles());
  }

  protected void refactor(GenerationLanguage language, DSLRoot<?> root, RefactoringVisitor refactoring, String file) {
    if (root.getAst() == null) {
      errors.addError("0xA1005 The model must be parsed before it is refactored");
      return;
    }
    PrepareCheckWorkflow.prepare(root, language);
    refactoring.refactor(root, new SymbolTableInterface(root.getAst()));
    GeneratedFile result = new GeneratedFile("", new File(file).getName(), GeneratedFile.WriteTime.IMMEDIATELY);
    root.getPrettyprinter().prettyPrint(root.getAst(), result.getContent());
    root.addFile(result);
  }

  protected void write(List<GeneratedFile> generated) {
    for (GeneratedFile f : generated) {
      Path path = Path.of(out, f.getFolder(), f.getName());
      try {
        Files.createDirectories(path.getParent());
        Files.writeString(path, f.getContent().getContent());
      } catch (IOException e) {
        errors.addError("0xA1006 Cannot write " + path + ": " + e.getMessage());
      }
    }
  }
}
