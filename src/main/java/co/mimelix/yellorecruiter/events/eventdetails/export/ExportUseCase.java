/*
 * Builds a comma-separated export of a set of users, with their form answers and, when the
 * evaluations flag is on, one row per completed evaluation with that evaluation's answers. The
 * package-visible generateCSV drives everything as one Rx chain. It downloads forms, fields and
 * answers, then loads questions, evaluations and evaluation answers into instance fields. Next it
 * sorts the users and gathers each user's answers, then keeps only the questions that someone
 * answered. The private generateCSV lays this out on a FixedColumnSpreadSheet and writes it to the
 * file. The writer methods read fields that earlier chain steps fill, so they depend on that
 * order.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.util.Pair;

import co.mimelix.yellorecruiter.events.eventdetails.export.exportcells.ExportCellContent;
import co.mimelix.yellorecruiter.events.eventdetails.export.exportcells.FieldAnswerCellContent;
import co.mimelix.yellorecruiter.events.eventdetails.export.exportcells.PreferenceCellContent;
import co.mimelix.yellorecruiter.events.eventdetails.export.exportcells.StringCellContent;
import co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet.Cell;
import co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet.FixedColumnSpreadSheet;
import co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet.SpreadSheet;
import co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet.SpreadSheetWriterFactory;
import co.mimelix.yellorecruiter.tasks.TaskRepository;

import com.pridenor.rc2module.database.FormQuestionDao;
import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.modelutils.RC2FieldAnswerUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds mutable lookup state that generateCSV fills step by step, so each instance carries the
 * data of the export it runs.
 */
class ExportUseCase {
  /**
   * Counts the first, last and full name, email and phone columns that writeHeader always writes
   * first.
   */
  private static final int FIXED_CANDIDATE_COLUMNS = 5;
  /**
   * Counts the evaluation form name and evaluator columns that precede the evaluation question
   * columns.
   */
  private static final int FIXED_EVALUATION_COLUMNS = 2;
  private static final String HEADER_FIRST_NAME = "First Name";
  private static final String HEADER_LAST_NAME = "Last Name";
  private static final String HEADER_FULL_NAME = "Full Name";
  private static final String HEADER_EMAIL = "Email";
  private static final String HEADER_PHONE = "Mobile Number";
  private static final String HEADER_EVALUATION_FORM = "Evaluation Form Name";
  private static final String HEADER_EVALUATOR = "Evaluation Completed By";

  private final Set<RC2User> users;
  private final boolean evaluationsChecked;
  private final Integer eventId;
  private final SpreadSheetWriterFactory spreadSheetWriterFactory;

  private TaskRepository taskRepository;

  /**
   * Maps a user id to that user's answers, looked up by question field id; writeUserAnswers and
   * findQuestionsWithAnswers read it.
   */
  private HashMap<Integer, Map<Integer, List<RC2FieldAnswer>>> userAnswerMap;
  /**
   * Non-header, non-private questions gathered by parseFormQuestions; calling it again appends to
   * the list.
   */
  private List<FormQuestion> questions;
  /**
   * Every evaluation of every user; generateCSV reads only their form ids to load evaluation
   * questions.
   */
  private Set<RC2Evaluation> evaluations = new HashSet<>();
  private List<FormQuestion> evaluationQuestions = new ArrayList<>();
  /**
   * Linked map, so iteration follows the sorted order in which generateCSV inserts users; this
   * sets the row order.
   */
  private Map<Integer, RC2User> userMap;
  /**
   * Maps field id to header coordinates; writeHeader fills both maps, only for questions whose
   * main field type is UNKNOWN.
   */
  private SparseArray<Cell.Coordinates> evaluationQuestionHeaders = new SparseArray<>();
  private SparseArray<Cell.Coordinates> candidateQuestionHeaders = new SparseArray<>();

  /**
   * Maps header label to its coordinates, so row writers find a fixed column by label; writeHeader
   * must run before them.
   */
  private Map<String, Cell.Coordinates> fixedHeaders = new HashMap<>();
  /**
   * Key is (user id, answer owner id); writeUserEvaluations reads it with (user id, evaluation
   * form request id).
   */
  private Map<Pair<Integer, Integer>, List<RC2FieldAnswer>> evaluationAnswers = new HashMap<>();
  /**
   * A user gets an entry only after at least one evaluation is found, so users without evaluations
   * have no key here.
   */
  @SuppressLint("UseSparseArrays")
  private Map<Integer, List<RC2Evaluation>> userEvaluationMap = new HashMap<>();

  /**
   * Takes the writer factory as a parameter; getInstance supplies a new default
   * SpreadSheetWriterFactory.
   */
  ExportUseCase(
      Set<RC2User> users,
      boolean evaluationsChecked,
      Integer eventId,
      TaskRepository taskRepository,
      SpreadSheetWriterFactory spreadSheetWriterFactory
  ) {
    this.users = users;
    this.evaluationsChecked = evaluationsChecked;
    this.eventId = eventId;
    this.taskRepository = taskRepository;

    this.userMap = new LinkedHashMap<>();
    this.questions = new ArrayList<>();
    this.spreadSheetWriterFactory = spreadSheetWriterFactory;
  }

  public static ExportUseCase getInstance(
      Set<RC2User> users,
      boolean evaluationsChecked,
      Integer eventId,
      TaskRepository taskRepository
  ) {
    return new ExportUseCase(users, evaluationsChecked, eventId, taskRepository, new SpreadSheetWriterFactory());
  }


  /**
   * Retrieves evaluation answers for each evaluation of every user based on whether the export
   * evaluations flag is turned on
   *
   * @param dao fieldAnswerDao
   * @return A complete {@link Completable} when the operation is complete.
   */
  private Completable retrieveEvaluationAnswersForEveryUser(final RC2FieldAnswerDao dao) {
    // For each user's evaluations, blocks to fetch the answers for that form request and user,
    // then groups them by (user id, owner id). It reads userEvaluationMap, so it must run after
    // retrieveEvaluationsCompletedByEveryUser. The mapped user id is discarded by ignoreElements.
    return evaluationsChecked
        ? Observable.just(userEvaluationMap.entrySet())
        .flatMap(Observable::fromIterable)
        .map(userToEvaluationEntry -> {
          Integer userId = userToEvaluationEntry.getKey();
          List<RC2Evaluation> userEvaluations = userToEvaluationEntry.getValue();
          for (RC2Evaluation evaluation : userEvaluations) {
            // blockingSingle blocks whichever thread runs this map until the DAO emits.
            List<RC2FieldAnswer> answersList = dao.getEvaluationFieldAnswers(evaluation.getFormRequestId(), userId)
                .blockingSingle();
            for (RC2FieldAnswer answer : answersList) {
              Pair<Integer, Integer> answerKey = new Pair<>(userId, answer.getOwnerId());
              // Creates each answer list on first use, so answers sharing a key accumulate in one
              // list.
              if (!evaluationAnswers.containsKey(answerKey)) {
                evaluationAnswers.put(answerKey, new ArrayList<>());
              }
              evaluationAnswers.get(answerKey).add(answer);
            }
          }
          return userId;
        })
        .ignoreElements()
        : Completable.complete();
  }

  /**
   * Retrieves evaluations completed by every user based on whether the export
   * evaluations flag is turned on
   *
   * @param dao evaluationDao
   * @return A complete {@link Completable} when the operation is complete.
   */
  private Completable retrieveEvaluationsCompletedByEveryUser(final RC2EvaluationDao dao) {
    // Blocks per user to fetch evaluations for this event and stores them both per user and in the
    // flat evaluations set.
    return evaluationsChecked
        ? Observable.just(users)
        .flatMap(Observable::fromIterable)
        .map(user -> {
          List<RC2Evaluation> userEvaluations = dao.getEvaluations(user.getUserId(), eventId, true, null)
              .blockingSingle();
          for (RC2Evaluation evaluation : userEvaluations) {
            if (!userEvaluationMap.containsKey(user.getUserId())) {
              userEvaluationMap.put(user.getUserId(), new ArrayList<>());
            }
            userEvaluationMap.get(user.getUserId()).add(evaluation);
            evaluations.add(evaluation);
          }
          return userEvaluations;
        })
        .ignoreElements()
        : Completable.complete();
  }

  /**
   * Downloads run merged, then questions are parsed; evaluation retrieval is merged with that
   * whole step, while evaluation answers wait for both. Users are then sorted with toSortedList,
   * which needs RC2User to be Comparable. They enter userMap in that order, and their answers are
   * collected into a HashMap, so flatMap interleaving does not affect rows. The stored map feeds
   * findQuestionsWithAnswers, and the file is written last.
   */
  Single<File> generateCSV(final FormQuestionDao questionDao, final RC2FieldAnswerDao fieldAnswerDao,
                           final RC2EvaluationDao evaluationDao, File file) {

    return taskRepository.downloadAllForms(null, false, false)
        .mergeWith(taskRepository.downloadAllFields(false, false))
        .mergeWith(taskRepository.downloadFieldAnswers(null, false))
        .andThen(questionDao.getAllFormQuestions(null, null, null)
            .flatMapCompletable(this::parseFormQuestions))

        .mergeWith(retrieveEvaluationsCompletedByEveryUser(evaluationDao))
        .andThen(retrieveEvaluationAnswersForEveryUser(fieldAnswerDao))
        .andThen(Completable.fromAction(() -> {
          if (evaluationsChecked) {
            // Collects the evaluations' form ids into a HashSet, so two evaluations of the same
            // form request its questions once.
            Set<Integer> formIds = Observable.fromIterable(evaluations)
                .map(RC2Evaluation::getFormId)
                .toList()
                .map(HashSet::new)
                .blockingGet();
            // A non-empty list here is what makes writeHeader add the evaluation columns.
            evaluationQuestions.addAll(questionDao.getAllFormQuestions(null, null, formIds).blockingSingle());
          }
        }))
        .andThen(Observable.fromIterable(this.users))
        .toSortedList()
        .flatMapObservable(Observable::fromIterable)
        .doOnNext(user -> userMap.put(user.getUserId(), user))
        .flatMap(user -> fieldAnswerDao.getUserFieldAnswers(user.getUserId(), false)
            .map(RC2FieldAnswerUtils.mapAnswersToMap())
            .map(answerMap -> new Pair<>(user.getUserId(), answerMap)))
        .collect(HashMap<Integer, Map<Integer, List<RC2FieldAnswer>>>::new,
            (collectionMap, pair) -> collectionMap.put(pair.first, pair.second))
        .doOnSuccess(userAnswerMap -> this.userAnswerMap = userAnswerMap)
        .flatMap(collectionMap -> findQuestionsWithAnswers())
        .flatMap(matchingQuestions ->
            Single.fromCallable(() -> {
              // The file is opened only after all data is ready, and the private generateCSV
              // closes the writer.
              generateCSV(matchingQuestions, getPrintWriter(file));
              return file;
            }));
  }


  /**
   * FileWriter replaces any existing file content, and autoflush is on for println-style calls.
   */
  PrintWriter getPrintWriter(File file) throws IOException {
    return new PrintWriter(new BufferedWriter(new FileWriter(file)), true);
  }


  /**
   * Drops header and private questions and appends the rest to questions.
   */
  private Completable parseFormQuestions(List<FormQuestion> formQuestions) {
    return Observable.fromIterable(formQuestions)
        .filter(question -> !question.isHeader() && !question.isPrivate())
        .doOnNext(questions::add)
        .ignoreElements();
  }

  /**
   * Unites the answered field ids of all users, then keeps the questions with those field ids,
   * sorted ascending and kept in order by a LinkedHashSet. For example, answered ids {7, 3} and
   * questions with ids 3, 5, 7 give questions 3 then 7.
   */
  private Single<Set<FormQuestion>> findQuestionsWithAnswers() {
    return Observable.fromIterable(userAnswerMap.values())
        .collect((Callable<Set<Integer>>) LinkedHashSet::new,
            (collectionSet, map) -> collectionSet.addAll(map.keySet()))
        .flatMap(answerFieldIds ->
            Observable.fromIterable(questions)
                .filter(question -> answerFieldIds.contains(question.getFieldId()))
                .sorted((q1, q2) -> q1.getFieldId() - q2.getFieldId())
                .collect((Callable<Set<FormQuestion>>) LinkedHashSet::new, Set::add));
  }

  /**
   * Row 0 holds the headers, so data starts at row 1. Example: 4 matching questions and 3
   * evaluation questions give 4 + 5 + (3 + 2) = 14 columns.
   */
  private void generateCSV(Set<FormQuestion> matchingQuestions, PrintWriter out) {
    Collection<RC2User> sortedUsers = userMap.values();

    int numEvaluationColumns = evaluationQuestions.isEmpty() ? 0 :
        evaluationQuestions.size() + FIXED_EVALUATION_COLUMNS;
    int numColumns = matchingQuestions.size() + FIXED_CANDIDATE_COLUMNS + numEvaluationColumns;
    int numRows = sortedUsers.size();
    int row = 1;

    FixedColumnSpreadSheet<ExportCellContent> spreadSheet = new FixedColumnSpreadSheet<>(numColumns, numRows);

    writeHeader(matchingQuestions, spreadSheet);

    // With evaluations on, a user with two evaluations fills rows r and r+1, repeating details and
    // answers on each. Users without evaluations get one row.
    for (RC2User user : sortedUsers) {
      List<RC2Evaluation> rc2Evaluations = userEvaluationMap.get(user.getUserId());

      if (evaluationsChecked && rc2Evaluations != null && !rc2Evaluations.isEmpty()) {
        for (RC2Evaluation evaluation : rc2Evaluations) {
          writeUserDetails(user, spreadSheet, row);
          writeUserAnswers(user, matchingQuestions, spreadSheet, row);
          writeUserEvaluations(user, evaluation, spreadSheet, row);
          row++;
        }
      } else {
        writeUserDetails(user, spreadSheet, row);
        writeUserAnswers(user, matchingQuestions, spreadSheet, row);
        row++;
      }
    }

    // The factory's writer renders the spreadsheet with "," between cells; closing the writer
    // flushes and releases the file.
    out.append(spreadSheetWriterFactory.create(spreadSheet).write(","));
    out.close();
  }

  /**
   * Assigns columns left to right from 0: five fixed candidate columns, candidate question
   * columns, then evaluation columns. It records each position in fixedHeaders or the question
   * header maps so that row writers can find their column. Skipped questions use no column, so
   * columns stay contiguous.
   */
  private void writeHeader(Set<FormQuestion> matchingQuestions, SpreadSheet<ExportCellContent> spreadSheet) {
    int columnNumber = 0;
    Cell.Coordinates coordinates = new Cell.Coordinates(columnNumber, 0);
    spreadSheet.add(new Cell<>(coordinates, new StringCellContent(HEADER_FIRST_NAME)));
    fixedHeaders.put(HEADER_FIRST_NAME, coordinates);

    coordinates = new Cell.Coordinates(++columnNumber, 0);
    spreadSheet.add(new Cell<>(coordinates, new StringCellContent(HEADER_LAST_NAME)));
    fixedHeaders.put(HEADER_LAST_NAME, coordinates);

    coordinates = new Cell.Coordinates(++columnNumber, 0);
    spreadSheet.add(new Cell<>(coordinates, new StringCellContent(HEADER_FULL_NAME)));
    fixedHeaders.put(HEADER_FULL_NAME, coordinates);

    coordinates = new Cell.Coordinates(++columnNumber, 0);
    spreadSheet.add(new Cell<>(coordinates, new StringCellContent(HEADER_EMAIL)));
    fixedHeaders.put(HEADER_EMAIL, coordinates);

    coordinates = new Cell.Coordinates(++columnNumber, 0);
    spreadSheet.add(new Cell<>(coordinates, new StringCellContent(HEADER_PHONE)));
    fixedHeaders.put(HEADER_PHONE, coordinates);

    // Only questions whose main field type is UNKNOWN get a column. Answers to any other question
    // find no column and are dropped when the answers are written.
    for (FormQuestion question : matchingQuestions) {
      if (FormQuestion.MainFieldType.UNKNOWN.equals(question.getMainFieldType())) {
        coordinates = new Cell.Coordinates(++columnNumber, 0);
        candidateQuestionHeaders.put(question.getFieldId(), coordinates);
        spreadSheet.add(new Cell<>(coordinates, getExportCellContent(question)));
      }
    }

    // Adds evaluation columns only when the flag is on and generateCSV loaded at least one
    // evaluation question.
    if (evaluationsChecked && !evaluationQuestions.isEmpty()) {
      coordinates = new Cell.Coordinates(++columnNumber, 0);
      spreadSheet.add(new Cell<>(coordinates, new StringCellContent(HEADER_EVALUATION_FORM)));
      fixedHeaders.put(HEADER_EVALUATION_FORM, coordinates);

      coordinates = new Cell.Coordinates(++columnNumber, 0);
      spreadSheet.add(new Cell<>(coordinates, new StringCellContent(HEADER_EVALUATOR)));
      fixedHeaders.put(HEADER_EVALUATOR, coordinates);

      for (FormQuestion question : evaluationQuestions) {
        // Evaluation questions did not pass through parseFormQuestions, so header questions are
        // filtered out here.
        if (!question.isHeader() && FormQuestion.MainFieldType.UNKNOWN.equals(question.getMainFieldType())) {
          coordinates = new Cell.Coordinates(++columnNumber, 0);
          evaluationQuestionHeaders.put(question.getFieldId(), coordinates);
          spreadSheet.add(new Cell<>(coordinates, getExportCellContent(question)));
        }
      }
    }
  }

  /**
   * Writes the five fixed cells in the given row, finding each column by header label.
   */
  private void writeUserDetails(RC2User user, SpreadSheet<ExportCellContent> spreadSheet, int row) {
    spreadSheet.add(
        new Cell<>(
            new Cell.Coordinates(fixedHeaders.get(HEADER_FIRST_NAME).getColumn(), row),
            getExportCellContent(user.getFirstName())));
    spreadSheet.add(
        new Cell<>(
            new Cell.Coordinates(fixedHeaders.get(HEADER_LAST_NAME).getColumn(), row),
            getExportCellContent(user.getLastName())));
    spreadSheet.add(
        new Cell<>(
            new Cell.Coordinates(fixedHeaders.get(HEADER_FULL_NAME).getColumn(), row),
            getExportCellContent(user.getFullName())
        ));
    spreadSheet.add(
        new Cell<>(
            new Cell.Coordinates(fixedHeaders.get(HEADER_EMAIL).getColumn(), row),
            getExportCellContent(getEmailAddress(user))));
    spreadSheet.add(
        new Cell<>(
            new Cell.Coordinates(fixedHeaders.get(HEADER_PHONE).getColumn(), row),
            getExportCellContent(getPhoneNumber(user))));
  }

  /**
   * Each user in userMap got an entry in userAnswerMap, so the outer get returns a map. Answers
   * whose field has no column are skipped. Existing cell contents are passed on, so several
   * answers to one field add to the same cell. Null contents make getFieldAnswerContent start a
   * new one.
   */
  private void writeUserAnswers(RC2User user, Set<FormQuestion> matchingQuestions,
                                SpreadSheet<ExportCellContent> spreadSheet, int row) {
    for (FormQuestion question : matchingQuestions) {
      List<RC2FieldAnswer> answersForQuestion = userAnswerMap.get(user.getUserId()).get(question.getFieldId());

      if (answersForQuestion != null && !answersForQuestion.isEmpty()) {
        for (RC2FieldAnswer answer : answersForQuestion) {
          Cell.Coordinates coords = candidateQuestionHeaders.get(answer.getFieldId());
          if (coords == null) {
            continue;
          }
          Cell<ExportCellContent> cell = spreadSheet.get(
              coords.getColumn(),
              row
          );

          ExportCellContent cellContents = cell.getContents();
          spreadSheet.add(new Cell<>(cell.getCoordinates(), getExportCellContent(answer, cellContents)));
        }
      }
    }
  }

  /**
   * Writes the form name and evaluator, then the answers stored under (user id, form request id).
   * Like writeUserAnswers, it merges each answer into the cell already at its column.
   */
  private void writeUserEvaluations(RC2User user, RC2Evaluation evaluation, SpreadSheet<ExportCellContent> spreadSheet, int row) {

    spreadSheet.add(
        new Cell<>(
            new Cell.Coordinates(fixedHeaders.get(HEADER_EVALUATION_FORM).getColumn(), row),
            getExportCellContent(evaluation.getFormName()))
    );

    spreadSheet.add(
        new Cell<>(
            new Cell.Coordinates(fixedHeaders.get(HEADER_EVALUATOR).getColumn(), row),
            getExportCellContent(evaluation.getEvaluator()))
    );

    Pair<Integer, Integer> answerKey = new Pair<>(user.getUserId(), evaluation.getFormRequestId());
    List<RC2FieldAnswer> answers = evaluationAnswers.get(answerKey);

    if (answers != null && !answers.isEmpty()) {
      for (RC2FieldAnswer answer : answers) {
        Cell.Coordinates coords = evaluationQuestionHeaders.get(answer.getFieldId());
        if (coords == null) {
          continue;
        }
        Cell<ExportCellContent> cell = spreadSheet.get(
            coords.getColumn(),
            row);

        ExportCellContent cellContents = cell.getContents();
        spreadSheet.add(
            new Cell<>(cell.getCoordinates(), getExportCellContent(answer, cellContents)));
      }
    }
  }

  /**
   * Turns a null or empty email into "", since getExportCellContent rejects null.
   */
  private String getEmailAddress(RC2User user) {
    return !TextUtils.isEmpty(user.getEmailAddress()) ? user.getEmailAddress() : "";
  }

  /**
   * Turns a null or empty phone number into "" for the same reason.
   */
  private String getPhoneNumber(RC2User user) {
    return !TextUtils.isEmpty(user.getPhoneNumber()) ? user.getPhoneNumber() : "";
  }

  /**
   * Passes null as the existing content, so any answer content is created fresh.
   */
  private ExportCellContent getExportCellContent(Object object) {
    return getExportCellContent(object, null);
  }

  /**
   * Chooses by runtime type: answers merge into content, strings are wrapped, questions export
   * their label. Any other type throws. For null, object.getClass() throws NullPointerException
   * before the message is built.
   */
  private ExportCellContent getExportCellContent(Object object, ExportCellContent exportCellContent) {
    if (object instanceof RC2FieldAnswer) {
      return getFieldAnswerContent((RC2FieldAnswer) object, exportCellContent);
    } else if (object instanceof String) {
      return new StringCellContent((String) object);
    } else if (object instanceof FormQuestion) {
      return new StringCellContent(((FormQuestion) object).getLabel());
    } else {
      throw new UnsupportedOperationException(String.format("Cannot get export cell for object of type %s", object.getClass()));
    }
  }

  /**
   * Checks candidate columns first, then evaluation columns, only to see whether the field has a
   * column. Without one it returns the given content unchanged, which may be null.
   * PREFERENCE_SELECT answers go into PreferenceCellContent, all others into
   * FieldAnswerCellContent. The cast expects any passed-in content to come from the same branch.
   */
  private ExportCellContent getFieldAnswerContent(RC2FieldAnswer answer, ExportCellContent exportCellContent) {
    Cell.Coordinates coords = candidateQuestionHeaders.get(answer.getFieldId());

    if (coords == null) {
      coords = evaluationQuestionHeaders.get(answer.getFieldId());
    }

    if (coords != null) {
      if (answer.getAnswerType().equals(FormQuestion.AnswerType.PREFERENCE_SELECT)) {
        exportCellContent = (exportCellContent == null) ? new PreferenceCellContent() : exportCellContent;
        ((PreferenceCellContent) exportCellContent).addFieldAnswer(answer);
      } else {
        exportCellContent = (exportCellContent == null) ? new FieldAnswerCellContent() : exportCellContent;
        ((FieldAnswerCellContent) exportCellContent).addFieldAnswer(answer);
      }
    }

    return exportCellContent;
  }
}
